/*
 * Click handler for a free-zone item that bumps AnimInnerFragment.clickCount before passing the
 * item's original media path to the adapter's onItemClick.
 */
package com.dalrinex.batterymotion.ui.anim

import android.view.View
import com.dalrinex.batterymotion.model.Content

class ChargingAnimBindLambda(
    private val adapter: FreeZoneAdapter,
    private val content: Content
) : (View) -> Unit {
    override fun invoke(view: View) {
        AnimInnerFragment.clickCount += 1
        adapter.onItemClick(content.mediaOriginal)
    }
}
