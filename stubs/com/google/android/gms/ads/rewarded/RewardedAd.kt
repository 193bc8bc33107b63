// Stand-in for the Google Mobile Ads rewarded ad (RewardedAd, RewardedAdLoadCallback, RewardItem): a
// load reports a placeholder ad on the main looper (or "no fill"); show reports shown, the reward,
// then dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import standins.AdStandIn
import standins.FullScreenAdStandIn

class RewardedAd private constructor() : FullScreenAdStandIn() {
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        present { onUserEarnedRewardListener.onUserEarnedReward(RewardItem()) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            AdStandIn.load(loadCallback) { RewardedAd() }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

/**
 * No getAmount or getType here; the SDK's item gives the reward's amount and type.
 */
open class RewardItem internal constructor()
