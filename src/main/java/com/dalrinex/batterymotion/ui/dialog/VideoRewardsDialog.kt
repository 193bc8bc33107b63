/*
 * Offers a reward video, with a close icon and a watch button that each pass this dialog to their
 * click handler, and a counter of received rewards out of 10.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog
import databinding.DialogVideoRewardBinding
import extensions.onClick

class VideoRewardsDialog(
    context: Context,
    val onWatch: () -> Unit
): BaseDialog<DialogVideoRewardBinding>(context) {

    override fun createBinding(): DialogVideoRewardBinding = DialogVideoRewardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imgClose.onClick(VideoRewardsCloseClick(this))

        // Watches a reward video while fewer than 10 were received.
        binding.btnOk.onClick(VideoRewardsWatchClick(this))

        // Read once when the dialog is created, so a reward received while it is open does not
        // change this text.
        binding.tvCount.text = "(${context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
            .getInt("NUMBER_RECEIVED_REWARD", 0)}/10)"

    }
}
