// Stand-in for the Google Mobile Ads native ad loader (AdLoader): a load reports a placeholder
// NativeAd and then onAdLoaded on the main looper, or "no fill" when a test switched it.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import standins.AdStandIn

class AdLoader private constructor(
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(adRequest: AdRequest) = AdStandIn.post {
        if (AdStandIn.noFill) {
            adListener?.onAdFailedToLoad(AdStandIn.noFillError())
        } else {
            nativeAdListener?.onNativeAdLoaded(NativeAd())
            adListener?.onAdLoaded()
        }
    }

    /**
     * The context and ad unit id are dropped, so every unit gets the same ad, where Google Mobile
     * Ads loads by unit.
     */
    class Builder(context: Context, adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(nativeAdListener, adListener)
    }
}
