/*
 * Failure handling for a NativeAdsLargeView: resets and hides it, ignores the Boolean argument,
 * then calls onFailed.
 */
package com.dalrinex.batterymotion.ads

import views.hide
import com.library.libads.NativeAdsLargeView

class NativeLargeFailedCallback(
    private val nativeView: NativeAdsLargeView,
    private val onFailed: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        nativeView.reset()
        nativeView.hide()
        onFailed()
    }
}
