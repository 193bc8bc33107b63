/*
 * Holds one MAX interstitial per manager and routes its load, display and close through a single
 * MaxAdListener. loadAd posts the timeout, creates a new MaxInterstitialAd and stores it at once.
 * The listener reports success or failure only while timeoutHandler is still set. Display sets the
 * shared isShowing and AdDisplayState.isFullScreenShowing flags; hiding clears them, drops the ad
 * and fires the stored onClosed once. The other show overloads and showAd all end in the
 * three-argument show.
 */
package com.library.max

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.listeners.DeferredTask
import callback.AdShowListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.library.libads.AdDisplayState

/**
 * Loads and shows one AppLovin MAX interstitial (network 2). A load that has not answered after 15
 * seconds ends through its timeout (DeferredTask kind 1) as a failure; a later answer is dropped.
 * The newest manager is instance.
 */
class MaxInterstitialManager(private val context: Context) {
    private var interstitialAd: MaxInterstitialAd? = null
    private var onClosed: (() -> Unit)? = null
    var timeoutHandler: Handler? = null
    var timeoutTask: DeferredTask? = null

    init {
        instance = this
    }

    fun load(onLoadSuccess: () -> Unit, onLoadFailure: () -> Unit) = loadAd(onLoadSuccess, onLoadFailure)

    fun loadAd(onLoadSuccess: () -> Unit, onLoadFailure: () -> Unit) {
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutTask = DeferredTask(1, this, onLoadFailure)
        timeoutHandler?.postDelayed(timeoutTask!!, 15000)

        val ad = MaxInterstitialAd(AD_UNIT_ID, context)
        // Stored before loading, so a show during a pending load finds a non-null ad and goes to
        // the isReady check instead of starting another load.
        interstitialAd = ad
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // A null handler means this load has already ended, so a late answer is ignored
                // and the load callbacks run at most once.
                if (timeoutHandler == null) return
                timeoutHandler?.removeCallbacks(timeoutTask!!)
                timeoutHandler = null
                onLoadSuccess()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (timeoutHandler == null) return
                timeoutHandler?.removeCallbacks(timeoutTask!!)
                timeoutHandler = null
                onLoadFailure()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                isShowing = true
                AdDisplayState.isFullScreenShowing = true
            }

            override fun onAdHidden(ad: MaxAd) {
                isShowing = false
                AdDisplayState.isFullScreenShowing = false
                // Clearing the ad makes the next show with an activity load a fresh one; onClosed
                // is nulled so a second hide can't call it again.
                interstitialAd = null
                onClosed?.invoke()
                onClosed = null
            }
        })
        ad.loadAd()
    }

    /** Shows the loaded ad; onClosed runs when it closes, or at once when none is ready. */
    fun show(onClosed: () -> Unit) = show(null, onClosed) {}

    /**
     * The same from a screen, which may come before any load (the intro): with no ad ready, one is
     * loaded first and shown when it arrives; a failed load closes at once. onShowed runs once the
     * ad has been asked to show.
     */
    fun show(activity: Activity?, onClosed: () -> Unit, onShowed: () -> Unit) {
        val ad = interstitialAd
        if (activity != null && ad == null) {
            loadAd({ show(activity, onClosed, onShowed) }, onClosed)
            return
        }
        if (ad == null || !ad.isReady) {
            onClosed()
            return
        }
        // Stored before showAd so that onAdHidden can call it when the ad closes.
        this.onClosed = onClosed
        ad.showAd()
        onShowed()
    }

    fun showAd(listener: AdShowListener) = show(listener)

    fun isAdShowing() = isShowing

    companion object {
        private const val AD_UNIT_ID = "placeholder-max-interstitial"

        /** True while a MAX interstitial of any manager is on screen. */
        private var isShowing = false

        /**
         * Reading instance before any manager has been constructed throws, because it is lateinit.
         */
        lateinit var instance: MaxInterstitialManager
    }
}
