/*
 * Runs a single native ad load with a main-thread timeout. timeoutHandler doubles as a once-only
 * flag: whichever of the timeout task or the failure callback sees it non-null first clears it and
 * reports, and the other then does nothing. timedOut lets the native-ad callback drop an ad that
 * arrives late.
 */
package com.library.libads

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.listeners.BannerAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads one native ad. onAdLoaded gets the ad; a failed load, or one that has not answered after
 * 15 seconds, ends once through onAdFailed(false).
 */
class BannerAdHolder(private val context: Context, private val adUnitId: String) {
    var adLoader: AdLoader? = null
    var timeoutHandler: Handler? = null
    var timeoutTask: Runnable? = null
    private var timedOut = false

    fun loadNative(onAdLoaded: (NativeAd) -> Unit, onAdFailed: (Boolean) -> Unit) {
        timeoutHandler = Handler(Looper.getMainLooper())
        // Example: a load that fails after 20 s finds timeoutHandler already null from this task,
        // so onAdFailed(false) is not called a second time.
        timeoutTask = Runnable {
            if (timeoutHandler != null) {
                timeoutHandler = null
                timedOut = true
                onAdFailed(false)
            }
        }
        timeoutHandler?.postDelayed(timeoutTask!!, 15000)

        val onLoadFailure = {
            if (timeoutHandler != null) {
                timeoutTask?.let { timeoutHandler?.removeCallbacks(it) }
                timeoutHandler = null
                onAdFailed(false)
            }
        }
        // BannerAdListener.onAdLoaded cancels the timeout; an ad that arrives after the timeout is
        // dropped.
        adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> if (!timedOut) onAdLoaded(ad) }
            .withAdListener(BannerAdListener(this, onLoadFailure))
            .build()
        adLoader?.loadAd(AdRequest.Builder().build())
    }
}
