/*
 * Shows an exit dialog over MainActivity that loads a native ad into its small view and, on exit,
 * closes the activity together with the rest of its task affinity.
 */
package com.dalrinex.batterymotion.base.dialog

import android.os.Bundle
import base.BaseDialog
import binding.DialogExitAppBinding
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ads.loadShowNative
import com.dalrinex.batterymotion.ui.MainActivity

class ExitDialog constructor(
    private val activity: MainActivity,
) : BaseDialog<DialogExitAppBinding>(activity) {

    companion object {
        const val NO_RESULT = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
        // Back press and the exit button both dismiss and then call finishAffinity(), so either
        // route finishes MainActivity and every activity below it with the same affinity.
        activity.finishAffinity()
    }

    override fun createBinding(): DialogExitAppBinding =
        DialogExitAppBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are empty, so the dialog behaves the same whether the ad loads or fails.
        binding!!.nativeSmallView.loadShowNative({}, {}, IdAdsEnum.NATIVE_BACK)

        binding!!.btnExit.setOnClickListener {
            dismiss()
            activity.finishAffinity()
        }

    }
}
