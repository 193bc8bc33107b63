// Stand-in for the AppLovin MAX native ad view: a plain "Ad" placeholder.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout
import standins.AdStandIn

class MaxNativeAdView(context: Context) : FrameLayout(context) {
    init {
        AdStandIn.placeholder(this)
    }
}
