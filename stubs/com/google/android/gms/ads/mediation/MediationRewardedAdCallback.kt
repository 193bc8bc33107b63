// Stand-in for the Google Mobile Ads callback that a mediation adapter tells of its rewarded ad's
// events: the calls are accepted.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * All bodies are empty here; the SDK's own implementation reports these events onward.
 */
interface MediationRewardedAdCallback {
    fun reportAdClicked() {}

    fun onAdClosed() {}

    fun onAdOpened() {}

    fun reportAdImpression() {}

    fun onUserEarnedReward(rewardItem: RewardItem) {}
}
