/*
 * Fragment version of the rewarded-video flow: builds a success dialog from the fragment's
 * context, plays the rewarded ad for adType, and on reward increments the gem count and a
 * NUMBER_RECEIVED_REWARD counter before showing the dialog; after dismissal a shop native ad is
 * loaded into the dialog.
 */
package com.dalrinex.batterymotion.ads

import android.content.Context
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadAndShowRewardForFragment
import com.dalrinex.batterymotion.extentions.loadNativeForFragment
import dialogs.SuccessDialog
import app.battery.AnimPreferences

class ShowVideoRewardsFragmentAction(
    private val fragment: BaseFragment<*>,
    private val adType: IdAdsEnum
) : () -> Unit {
    override fun invoke() {

        // requireContext throws IllegalStateException if the fragment is not attached, here and
        // inside the reward callback.
        val successReceivedDialog = SuccessDialog(fragment.requireContext(), {

        })
        // The dialog is shown and hidden at once; it is shown again only after a reward.
        successReceivedDialog.show()
        successReceivedDialog.hide()

        fragment.loadAndShowRewardForFragment(
            enum = adType,
            onAdRewarded = {
                AnimPreferences(fragment.requireContext()).apply {
                    // Adds one gem, for example 7 becomes 8.
                    saveGemCount(getGemCount() + 1)
                }
                // Increase NUMBER_RECEIVED_REWARD
                val prefs = fragment.requireContext().getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
                val currentCount = prefs.getInt("NUMBER_RECEIVED_REWARD", 0)
                prefs.edit().putInt("NUMBER_RECEIVED_REWARD", currentCount + 1).apply()

                successReceivedDialog.show()
            },
            onAdDismissed = {

                fragment.loadNativeForFragment(
                    enum = IdAdsEnum.NATIVE_SHOP,
                    onAdLoaded = { ad ->
                        if(ad != null){
                            // Only a non-null ad is bound into the dialog.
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
