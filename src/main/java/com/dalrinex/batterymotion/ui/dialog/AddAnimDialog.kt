/*
 * Two-choice dialog for adding an animation: tapping the image or video option runs the matching
 * caller callback, then closes the dialog.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import databinding.DialogAddAnimBinding
import base.BaseDialog
import extensions.onClick

class AddAnimDialog(
    context: Context,
    private val onImageClick: () -> Unit,
    private val onVideoClick: () -> Unit,
) : BaseDialog<DialogAddAnimBinding>(context) {

    override fun createBinding() = DialogAddAnimBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {

            tvImage.onClick {
                onImageClick.invoke()
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                dismiss()
            }

            tvVideo.onClick {
                onVideoClick.invoke()
                dismiss()
            }
        }
    }

}
