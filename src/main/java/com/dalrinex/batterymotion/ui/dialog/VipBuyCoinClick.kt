/*
 * Starts BuyCoinActivity from the dialog's context when the TextView is clicked. The dialog isn't
 * dismissed and the view is unused.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Intent
import android.widget.TextView
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity

class VipBuyCoinClick(private val dialog: DialogItemVip) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.context.startActivity(Intent(dialog.context, BuyCoinActivity::class.java))
    }
}
