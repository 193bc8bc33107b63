/*
 * Watch handler for the rewards dialog that reads NUMBER_RECEIVED_REWARD from shared preferences.
 * It runs onWatch and dismisses only while that value is below 10; otherwise it shows a toast and
 * leaves the dialog open.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import messages.toast
import com.dalrinex.batterymotion.R

class VideoRewardsWatchClick(private val dialog: VideoRewardsDialog) : (AppCompatButton) -> Unit {

    override fun invoke(view: AppCompatButton) {
        val sharedPreferences = dialog.context.getSharedPreferences(
            "com.example.phonecharginganimation",
            Context.MODE_PRIVATE
        )
        // A missing key counts as 0; for example, 9 still passes and 10 is refused.
        val numberReceivedReward = sharedPreferences.getInt("NUMBER_RECEIVED_REWARD", 0)
        if (numberReceivedReward < 10) {
            dialog.onWatch.invoke()
            dialog.dismiss()
        } else {
            dialog.context.toast(R.string.you_have_received_all_of_today_s_gifts_please_come_back_tomorrow_or_visit_our_store, Toast.LENGTH_LONG)
        }
    }
}
