/*
 * Loads one interstitial ad and shows it on request. loadAd first replaces the global MobileAds
 * configuration with the test-device list, then posts an AdLoadTimeout on the main looper and
 * starts InterstitialAd.load. InterstitialLoadListener gets this manager, a failure callback that
 * cancels the timeout, and onLoadSuccess unchanged. While interstitialAd is null, show only calls
 * onAdClosed.
 */
package com.library.libads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.FullScreenListener
import listeners.InterstitialLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * isLoading is in the companion, so it is shared by every instance. This class never changes it.
 */
class InterstitialAdManager(private val context: Context, private val mIdAdsFull01: String) {
    companion object {
        @JvmField var isLoading = false
        /** True while an interstitial of any instance is on screen. */
        @JvmField var isShowing = false
    }
    var interstitialAd: InterstitialAd? = null
    var timeoutHandler: Handler? = null
    var timeoutRunnable: AdLoadTimeout? = null

    /**
     * Both callbacks may be null. A null onLoadFailure is skipped through ?.invoke.
     */
    fun loadAd(onLoadSuccess: (() -> Unit)?, onLoadFailure: (() -> Unit)?) {
        val devices = listOf(
            "DE84AB3B057C90AF8FBD9446091BD425",
            "B989BCAD52A558D37AFC3C508D411920",
            "0B9F875B3EBF0F07D8943433B82D7CF5",
            "D1001C40D12FB59956A18DF8A1503981",
            "5A8167409A32C7D3AB959286717678D3",
            "CC09F07C28216F699FDED6BA5B5D1DC5",
            "29657BA4F8C7933429901148C62F5C0A",
            "708460235ADAAE8E83F4A80732AA04FC",
            "DE84AB3B057C90AF8FBD9446091BD425",
            "7AC3EF4B7EC73FFFC746DC27BF61F5D8",
            "83C16FCE974F2F25D58D5EF8AC2B4CB5"
        )
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices)
            .build()
        // This overwrites the global MobileAds configuration, so it also affects requests made
        // later by other managers.
        MobileAds.setRequestConfiguration(configuration)

        timeoutHandler = Handler(Looper.getMainLooper())
        // AdLoadTimeout gets the raw onLoadFailure, which may be null, while the load listener
        // gets the wrapped onLoadFailureCallback below.
        timeoutRunnable = AdLoadTimeout(28, this@InterstitialAdManager, onLoadFailure)
        // The 15-second timeout is posted on the main looper before the load starts. The failure
        // callback below removes it and clears timeoutHandler.
        timeoutHandler?.postDelayed(timeoutRunnable!!, 15000)

        val onLoadFailureCallback = {
            timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
            timeoutHandler = null
            onLoadFailure?.invoke()
        }

        // timeoutHandler was assigned just above, so this check holds on every call and the load
        // always starts.
        if (timeoutHandler != null) {
            val request = AdRequest.Builder().build()
            // onLoadSuccess passes through unwrapped and the last argument is null; nothing on the
            // success path here removes the posted timeout.
            InterstitialAd.load(
                context,
                mIdAdsFull01,
                request,
                InterstitialLoadListener(
                    this, onLoadFailureCallback,
                    onLoadSuccess, null
                )
            )
        }
    }

    /**
     * Shows the loaded interstitial; onAdClosed runs once when it is dismissed, or at once when no
     * interstitial is loaded.
     */
    fun show(activity: Activity, onAdClosed: () -> Unit) {
        // return onAdClosed() runs the callback and leaves show in one step, since both return
        // Unit.
        val ad = interstitialAd ?: return onAdClosed()
        // The callback is set before show so that dismissal reaches onAdClosed through
        // FullScreenListener with kind 3.
        ad.fullScreenContentCallback = FullScreenListener(3, this, onAdClosed)
        ad.show(activity)
    }
}
