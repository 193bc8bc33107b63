package com.dalrinex.batterymotion.ads

import android.widget.FrameLayout
import views.ViewUtils

/**
 * Takes no arguments, so it fits any slot expecting () -> Unit.
 */
class BannerHideAction(private val bannerContainer: FrameLayout) : () -> Unit {
    override fun invoke() {
        ViewUtils.hide(bannerContainer)
    }
}
