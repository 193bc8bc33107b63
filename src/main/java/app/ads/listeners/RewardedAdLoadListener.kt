/*
 * Receives the outcome of a rewarded ad load for a RewardAdManager. Failure runs onLoadFailure.
 * Success cancels the pending timeout task. Only while the timeout handler is still set does it
 * store the ad, run both success callbacks and then clear the handler.
 */
package app.ads.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.library.libads.RewardAdManager
import callbacks.ActionBlock

class RewardedAdLoadListener(
    val adHolder: RewardAdManager,
    val onLoadSuccess: ActionBlock?,
    val onLoadSuccessExtra: ActionBlock?,
    val onLoadFailure: ActionBlock?
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        onLoadFailure?.invoke()
    }

    override fun onAdLoaded(ad: RewardedAd) {
        adHolder.timeoutTask?.let { task ->
            adHolder.timeoutHandler?.removeCallbacks(task)
        }

        // If the handler is already null, as DeferredTask case 0 leaves it, the loaded ad is not
        // stored and no success callback runs.
        adHolder.timeoutHandler?.let {
            adHolder.rewardedAd = ad

            onLoadSuccess?.invoke()
            onLoadSuccessExtra?.invoke()

            adHolder.timeoutHandler = null
        }
    }
}
