/*
 * Runs a rewarded-video flow from an activity: prepares a success dialog, plays the rewarded ad
 * for adType, and on reward adds one gem and bumps a reward counter in shared preferences before
 * showing the dialog. When the ad is dismissed it loads a shop native ad into the dialog's small
 * native view.
 */
package com.dalrinex.batterymotion.ads

import android.content.Context
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.extentions.loadAndShowReward
import com.dalrinex.batterymotion.extentions.loadNative
import dialogs.SuccessDialog
import app.battery.AnimPreferences

class ShowVideoRewardsAction(
    private val activity: BaseActivity<*>,
    private val adType: IdAdsEnum
) : () -> Unit {
    override fun invoke() {

        val successReceivedDialog = SuccessDialog(activity,{

        })
        // The dialog is shown and hidden at once; it is shown again only from onAdRewarded.
        successReceivedDialog.show()
        successReceivedDialog.hide()

        activity.loadAndShowReward(
            id = adType.getAdId(),
            onAdRewarded = {
                AnimPreferences(activity).apply {
                    // Read-modify-write of the gem count, for example 4 becomes 5.
                    saveGemCount(getGemCount() + 1)
                }
                // Increase NUMBER_RECEIVED_REWARD
                val prefs = activity.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
                val currentCount = prefs.getInt("NUMBER_RECEIVED_REWARD", 0)
                prefs.edit().putInt("NUMBER_RECEIVED_REWARD", currentCount + 1).apply()

                successReceivedDialog.show()
            },
            onAdDismissed = {

                activity.loadNative(
                    enum = IdAdsEnum.NATIVE_SHOP,
                    onAdLoaded = { ad ->
                        if(ad != null){
                            // A null ad leaves the dialog's native view untouched.
                            successReceivedDialog.binding.nativeSmallView.apply {
                                reset()
                                setNativeAd(ad)
                                visibility = android.view.View.VISIBLE
                            }
                        }
                    }
                )

            }
        )
    }
}
