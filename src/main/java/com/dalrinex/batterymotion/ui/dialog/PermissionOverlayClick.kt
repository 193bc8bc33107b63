/*
 * Button handler that forwards any click to the dialog's onGotoSettings callback and ignores the
 * clicked view.
 */
package com.dalrinex.batterymotion.ui.dialog

import androidx.appcompat.widget.AppCompatButton

class PermissionOverlayClick(private val dialog: PermissionOverlayDialog) : (AppCompatButton) -> Unit {
    override fun invoke(view: AppCompatButton) {
        dialog.onGotoSettings.invoke()
    }
}
