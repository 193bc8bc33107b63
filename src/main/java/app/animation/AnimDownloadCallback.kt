/*
 * Runs on OkHttp's worker thread: the body is read and parsed there, and only the finished
 * composition is posted to the main looper.
 */
package app.animation

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.listeners.DeferredTask
import com.airbnb.lottie.LottieCompositionFactory
import com.dalrinex.batterymotion.ui.setanim.SetAnimJsonFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Receives a Lottie animation that SetAnimJsonFragment fetches, reads it and hands it to the
 * fragment's preview on the main thread (DeferredTask kind 5).
 */
class AnimDownloadCallback(private val fragment: SetAnimJsonFragment) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A failed fetch is only logged; the fragment is not told.
        Log.w("AnimDownloadCallback", "The animation can't be fetched", e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response. A non-2xx status or a null body ends the callback here.
        val json = response.use { if (it.isSuccessful) it.body?.string() else null } ?: return
        // The URL serves as Lottie's cache key. A body that can't be parsed gives a null value and
        // stops the callback here.
        val composition = LottieCompositionFactory.fromJsonStringSync(json, call.request().url.toString()).value
            ?: return
        Handler(Looper.getMainLooper()).post(DeferredTask(5, fragment, composition))
    }
}
