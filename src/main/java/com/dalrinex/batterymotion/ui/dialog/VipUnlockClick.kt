/*
 * Unlock handler that needs NUMBER_GEM in shared preferences to be at least 2. Below that it shows
 * a toast and keeps the dialog open; otherwise it dismisses and then calls onUnlock.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import messages.toast
import com.dalrinex.batterymotion.R

class VipUnlockClick(private val dialog: DialogItemVip) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        val sharedPreferences = dialog.context.getSharedPreferences(
            "com.example.phonecharginganimation",
            Context.MODE_PRIVATE
        )
        // An absent key reads as 0 and is refused, and this method deducts nothing.
        val number = sharedPreferences.getInt("NUMBER_GEM", 0)
        if (number < 2) {
            dialog.context.toast(R.string.not_enough_coupons, Toast.LENGTH_SHORT)
        } else {
            dialog.dismiss()
            dialog.onUnlock.invoke()
        }
    }
}
