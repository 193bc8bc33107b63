/*
 * Wraps hiding of a banner container as a no-argument callback.
 */
package com.dalrinex.batterymotion.ads

import android.widget.FrameLayout
import views.hide

class BannerHideAction(private val bannerContainer: FrameLayout) : () -> Unit {
    override fun invoke() {
        bannerContainer.hide()
    }
}
