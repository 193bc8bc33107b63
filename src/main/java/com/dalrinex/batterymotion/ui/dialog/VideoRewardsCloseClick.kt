/*
 * Close-icon handler that only dismisses the rewards dialog and invokes no callback.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.widget.ImageView

class VideoRewardsCloseClick(private val dialog: VideoRewardsDialog) : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
