/*
 * On native ad failure, clears and hides the view, then notifies onFailed; the Boolean argument is
 * ignored.
 */
package com.dalrinex.batterymotion.ads

import views.hide
import adviews.BaseNativeAdView

class NativeFailedCallback(
    private val nativeView: BaseNativeAdView,
    private val onFailed: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        nativeView.reset()
        nativeView.hide()
        onFailed()
    }
}
