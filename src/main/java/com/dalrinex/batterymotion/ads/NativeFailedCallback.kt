package com.dalrinex.batterymotion.ads

import com.facebook.internal.j0_2
import adviews.BaseNativeAdView

class NativeFailedCallback(
    private val nativeView: BaseNativeAdView,
    private val onFailed: () -> Unit
) : (Boolean) -> Unit {
    /**
     * isLoaded is ignored; every call resets the view and calls onFailed.
     */
    override fun invoke(isLoaded: Boolean) {
        nativeView.reset()
        j0_2.A(nativeView)
        onFailed()
    }
}
