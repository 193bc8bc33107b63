// Stand-in for the Facebook SDK's instrument utility: the report directory ("instrument" in the
// application's cache directory), whether a stack frame is the SDK's, and the upload of reports (there
// is no server: nothing is sent).
package com.bumptech.glide

import android.app.Application
import java.io.File
import org.json.JSONArray
import upload.UploadCallback

object d_2 {
    fun n(): File? {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        val dir = File(application.cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    fun q(element: StackTraceElement): Boolean = element.className.startsWith("com.facebook.")

    fun y(key: String, reports: JSONArray, callback: UploadCallback) {}
}
