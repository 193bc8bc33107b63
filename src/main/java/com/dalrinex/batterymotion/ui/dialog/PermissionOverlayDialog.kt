/*
 * Asks the user to open settings: the button runs onGotoSettings and leaves the dialog open, while
 * tapping the image dismisses it.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog
import app.ui.binding.ImageButtonBinding
import extensions.onClick

class PermissionOverlayDialog(
    context: Context,
    val onGotoSettings: () -> Unit
): BaseDialog<ImageButtonBinding>(context) {

    override fun createBinding(): ImageButtonBinding = ImageButtonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.button.onClick {
            onGotoSettings.invoke()
        }

        binding.image.setOnClickListener {
            dismiss()
        }
    }

}
