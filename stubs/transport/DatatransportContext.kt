// Stand-in for the data transport's context holder: the application's context.
package transport

import android.app.Application
import android.content.Context

object DatatransportContext {
    val instance: Context?
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
}
