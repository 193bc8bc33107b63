/*
 * Builds an anchored adaptive banner and starts its load, leaving placement in adContainer to
 * BannerAdListener, which gets the container, setupL and a completion callback. loadAdaptiveBanner
 * checks the network, installs the test-device request configuration globally, creates the
 * AdManagerAdView, sizes it through getAdaptiveBannerSize, attaches the ad and paid-event
 * listeners with indices 1 and 6, then loads. The previous adView is not destroyed or detached
 * here.
 */
package com.library.libads

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import adapters.PaidEventAdapter
import listeners.BannerAdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import utils.NetworkState

/**
 * Loads one anchored adaptive banner sized to 80% of the screen width in dp. Each loadBanner call
 * that gets past the NetworkState.isConnected check replaces adView with a new view.
 */
class AdaptiveBannerAdManager(
    private val activity: FragmentActivity,
    private val mIdBanner01: String
) {
    var adView: AdManagerAdView? = null

    fun loadAdaptiveBanner(
        adContainer: ViewGroup,
        setupL: (Boolean) -> Unit,
        onComplete: () -> Unit
    ) {
        // Without a connection, onComplete runs at once, and no ad view is created or
        // requested.
        if (!NetworkState.isConnected(activity)) {
            onComplete()
            return
        }

        // BannerAdListener receives this separate lambda, which only forwards to onComplete.
        val listener = { onComplete() }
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
        // MobileAds request configuration is global, so these test device IDs also apply to later
        // requests from the other managers.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices)
                .build()
            MobileAds.setRequestConfiguration(configuration)

        adView = AdManagerAdView(activity).apply {
            setAdUnitId(mIdBanner01)
        }

        // Ad sizes must be set before loadAd. They are computed once, for the orientation current
        // at this call.
        adView?.setAdSizes(getAdaptiveBannerSize())

        adView?.adListener =
            BannerAdListener(this, adContainer, setupL, listener, 1)

        adView?.setOnPaidEventListener(PaidEventAdapter(this, 6))

        val adRequest =
            AdManagerAdRequest.Builder().build()

        // The request carries no targeting of its own; the global configuration set above applies
        // to it.
        adView?.loadAd(adRequest)
    }

    private fun getAdaptiveBannerSize(): AdSize {
        // The display metrics supply the density and only a fallback width.
        val windowMetrics = activity.windowManager.defaultDisplay

        val outMetrics = DisplayMetrics()
        windowMetrics.getMetrics(outMetrics)

        val density = outMetrics.density
        // The width comes from the activity's resources. The display metrics are used only when
        // that width is 0.
        var adWidthPixels = activity.resources.displayMetrics.run { widthPixels.toFloat() }
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        // Example: 1080 px at density 2.75 gives 392 dp, and 80% of that truncates to 313 dp.
        val adWidth08 = (adWidth * 0.8).toInt()

        // The anchored adaptive size chooses the banner height for this dp width in the current
        // orientation, so the width must be in dp, not pixels.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth08)
    }
}
