// Stand-in for the Pangle (PAG) rewarded-ad listener and reward item that the Pangle mediation
// adapter forwards.
package com.bytedance.sdk.openadsdk.api.reward

interface PAGRewardedAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()

    fun onUserEarnedReward(item: PAGRewardItem)

    fun onUserEarnedRewardFail(code: Int, message: String?)
}

/**
 * Pangle's reward item also carries an amount and a name.
 */
class PAGRewardItem
