/*
 * Binds a loaded native ad into a BaseNativeAdView: reset to clear earlier content, attach the ad,
 * show the view, then call onShown.
 */
package com.dalrinex.batterymotion.ads

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import adviews.BaseNativeAdView

class NativeShownCallback(
    private val nativeView: BaseNativeAdView,
    private val onShown: () -> Unit
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        nativeView.reset()
        nativeView.setNativeAd(ad)
        nativeView.visibility = View.VISIBLE
        onShown()
    }
}
