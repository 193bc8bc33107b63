/*
 * Invokes the dialog's nullable onClose callback if it is set. When it is null the click does
 * nothing, and the dialog isn't dismissed here.
 */
package com.dalrinex.batterymotion.ui.dialog

import androidx.constraintlayout.widget.ConstraintLayout

class VipOptionalClick(private val dialog: DialogItemVip) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        dialog.onClose?.invoke()
    }
}
