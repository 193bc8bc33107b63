/*
 * Binds a loaded native ad into the large view: reset first to clear earlier content, attach the
 * ad, make it visible, then call onShown.
 */
package com.dalrinex.batterymotion.ads

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.library.libads.NativeAdsLargeView

class NativeLargeShownCallback(
    private val nativeView: NativeAdsLargeView,
    private val onShown: () -> Unit
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        nativeView.reset()
        nativeView.setNativeAd(ad)
        nativeView.visibility = View.VISIBLE
        onShown()
    }
}
