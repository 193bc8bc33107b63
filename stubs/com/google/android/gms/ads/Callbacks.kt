// Stand-in for the Google Mobile Ads callbacks and listeners (AdListener, AdLoadCallback,
// FullScreenContentCallback, OnPaidEventListener, OnUserEarnedRewardListener) and AdValue.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

abstract class AdListener {
    open fun onAdClosed() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdLoaded() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/**
 * The SDK's callback also has onAdFailedToShowFullScreenContent and onAdClicked.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdImpression() {}

    open fun onAdDismissedFullScreenContent() {}
}

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

/** The value of one paid event, in micro-units of the currency. */
class AdValue(val valueMicros: Long, val currencyCode: String)
