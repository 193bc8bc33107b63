/*
 * Starts an AppLovin MAX native ad load per loadNative call. The loaded view, which may be null,
 * goes to maxLoadSuccess, and any failure goes to maxLoadFailed. There is no timeout.
 */
package com.library.max

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** The AppLovin MAX (network 2) native ad loads of the intro and language screens. */
class MaxRewardManager(private val context: Context) {
    /** A loaded MAX rewarded ad; DeferredTask kind 2 reports true while one is held. */
    var rewardedAd: Any? = null

    fun loadNative(maxLoadSuccess: (MaxNativeAdView?) -> Unit, maxLoadFailed: () -> Unit) {
        // Each call builds its own loader, and no reference to it is kept here once loadAd has
        // started.
        val loader = MaxNativeAdLoader(NATIVE_AD_UNIT_ID, context)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) = maxLoadSuccess(nativeAdView)

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = maxLoadFailed()
        })
        loader.loadAd()
    }

    companion object {
        private const val NATIVE_AD_UNIT_ID = "placeholder-max-native"
    }
}
