/*
 * Delegates to SubActivity.show with the dialog's context. The dialog itself stays open, and the
 * clicked layout is unused.
 */
package com.dalrinex.batterymotion.ui.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrinex.batterymotion.ui.iap.SubActivity

class VipSubscribeClick(private val dialog: DialogItemVip) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        SubActivity.show(dialog.context)
    }
}
