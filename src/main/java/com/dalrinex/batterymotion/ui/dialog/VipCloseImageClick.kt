/*
 * Close-icon handler that only dismisses the VIP dialog and runs no callback.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.widget.ImageView

class VipCloseImageClick(private val dialog: DialogItemVip) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
