package com.dalrinex.batterymotion.ads

import android.widget.FrameLayout
import com.facebook.internal.j0_2

/**
 * Takes no arguments, so it fits any slot expecting () -> Unit.
 */
class BannerHideAction(private val bannerContainer: FrameLayout) : () -> Unit {
    override fun invoke() {
        j0_2.A(bannerContainer)
    }
}
