// Stand-in for the Google Mobile Ads native ad types (NativeAd, NativeAdView, MediaView): the ad is a
// placeholder and its media view shows a plain "Ad" box.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import standins.AdStandIn

/**
 * No headline, body, images or destroy here, unlike the SDK's NativeAd.
 */
class NativeAd internal constructor() {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        AdStandIn.placeholder(this)
    }
}
