/*
 * Builds an anchored adaptive banner and loads it, leaving its placement in adContainer to
 * BannerAdListener. loadBanner checks the network, creates a new AdManagerAdView, sizes it,
 * attaches the ad listener and the paid-event adapter, then builds the request and loads. It sets
 * no test-device configuration, so its request uses whatever MobileAds configuration is global.
 */
package com.library.libads

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import adapters.PaidEventAdapter
import listeners.BannerAdListener
import utils.NetworkState

/**
 * Same flow as the 80% variant, but the banner spans the full screen width in dp. The listener and
 * paid-event adapter get the index arguments 0 and 5 instead.
 */
class BannerAdLoader(     private val context: Activity,     private val mIdBanner01: String ) {
    var adView: AdManagerAdView? = null
    private val collapsible: Boolean = false

    fun loadBanner(adContainer: ViewGroup, setupListenerAds: (Boolean) -> Unit, onComplete: () -> Unit) {
        // Without a connection, onComplete runs immediately and adView keeps whatever it
        // held before.
        if (!NetworkState.isConnected(context)) {
            onComplete()
            return
        }

        // BannerAdListener receives this separate lambda, which only forwards to onComplete.
        val loadListener = { onComplete() }

        adView = AdManagerAdView(context).apply {
            setAdUnitId(mIdBanner01)
        }

        // Sizes must be set before loadAd. They are computed once, in the orientation current at
        // this call.
        adView?.setAdSizes(getAdaptiveBannerSize())

        adView?.adListener = BannerAdListener(this, adContainer, setupListenerAds, loadListener, 0)

        adView?.setOnPaidEventListener(PaidEventAdapter(this, 5))

        val adRequest = if (collapsible) {
            AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    Bundle().apply { putString("collapsible", "bottom") }
                )
                .build()
        } else {
            AdRequest.Builder().build()
        }

        adView?.loadAd(adRequest)
    }

    private fun getAdaptiveBannerSize(): AdSize {
        val windowMetrics = context.windowManager.defaultDisplay

        val outMetrics = DisplayMetrics()
        windowMetrics.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = context.resources.displayMetrics.run { widthPixels.toFloat() }
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Example: 1080 px at density 2.75 gives 392 dp. toInt truncates rather than rounds.
        val adWidth = (adWidthPixels / density).toInt()

        // The anchored adaptive size expects the dp width, not the pixel width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}
