package com.dalrinex.batterymotion.ads

import views.ViewUtils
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
        ViewUtils.hide(nativeView)
        onFailed()
    }
}
