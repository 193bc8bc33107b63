package com.dalrinex.batterymotion.ui.dialog

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.dalrinex.batterymotion.ads.loadAndShowInterstitial
import com.dalrinex.batterymotion.ads.IdAdsEnum
import app.ui.binding.SingleButtonBinding

class SetSuccessfullyDialog(
    activity: FragmentActivity,
    private val onFinish: () -> Unit
): BaseDialog<SingleButtonBinding>(activity) {

    private val activity: Activity = activity

    override fun createBinding(): SingleButtonBinding = SingleButtonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back and outside taps are ignored, so the button's ad flow is the only way out.
        setCancelable(false)

        binding.button.setOnClickListener {

            val interAdId = IdAdsEnum.INTER_SUCCESS

            // Dismissal and onFinish wait for AdUtils to call back, in that order.
            activity.loadAndShowInterstitial(interAdId) {
                dismiss()
                onFinish.invoke()
            }
        }

    }
}
