// Stand-in for the AppLovin MAX native ad loader (MaxNativeAdLoader, MaxNativeAdListener): a load
// reports a placeholder MaxNativeAdView on the main looper, or "no fill" when a test switched it.
package com.applovin.mediation.nativeAds

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import standins.AdStandIn

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}

    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
}

class MaxNativeAdLoader(private val adUnitId: String, private val context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    fun loadAd() = AdStandIn.post {
        if (AdStandIn.noFill) {
            listener?.onNativeAdLoadFailed(adUnitId, MaxError(204, "No fill"))
        } else {
            listener?.onNativeAdLoaded(MaxNativeAdView(context), MaxAd(adUnitId))
        }
    }
}
