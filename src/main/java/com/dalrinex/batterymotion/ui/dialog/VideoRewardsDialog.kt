package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog
import databinding.DialogVideoRewardBinding
import extensions.onClick

class VideoRewardsDialog(
    context: Context,
    private val onWatch: () -> Unit
): BaseDialog<DialogVideoRewardBinding>(context) {

    override fun createBinding(): DialogVideoRewardBinding = DialogVideoRewardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imgClose.onClick {
            dismiss()
        }

        // Does not dismiss; only imgClose closes the dialog.
        binding.btnOk.onClick {
            onWatch.invoke()
        }

        // Read once in onCreate, so the count stays fixed until the dialog is recreated.
        binding.tvCount.text = "(${context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
            .getInt("NUMBER_RECEIVED_REWARD", 0)}/10)"

    }
}
