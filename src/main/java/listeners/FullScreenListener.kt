/*
 * The casts in the dismiss step must match kind. A wrong pairing fails with ClassCastException
 * when the ad closes, not when the listener is built.
 */
package listeners

import com.google.android.gms.ads.FullScreenContentCallback
import com.library.libads.AdDisplayState
import com.library.libads.AppOpenAdManager
import com.library.libads.AppOpenSplashAdManager
import com.library.libads.InterstitialAdManager
import com.library.libads.RewardAdManager

/**
 * The full-screen callback of a shown ad. kind 0: AppOpenAdManager, 1: AppOpenSplashAdManager,
 * 2: RewardAdManager with its RewardCallback, any other: InterstitialAdManager. Showing marks the
 * ad as on screen; dismissal clears the mark and the used ad, then runs the closing callback.
 */
class FullScreenListener(
    private val kind: Int,
    private val manager: Any,
    private val callback: Any,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        // Every kind sets this shared flag, so one global check sees any full-screen ad.
        AdDisplayState.isFullScreenShowing = true
        when (kind) {
            0 -> AppOpenAdManager.isShowingAd = true
            1 -> AppOpenSplashAdManager.isShowingAd = true
            // RewardAdManager marks itself before showing.
            2 -> {}
            else -> InterstitialAdManager.isShowing = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdDismissedFullScreenContent() {
        AdDisplayState.isFullScreenShowing = false
        // For each kind, the flag is cleared and the ad dropped before the callback runs, so the
        // callback sees the manager already free.
        when (kind) {
            0 -> {
                AppOpenAdManager.isShowingAd = false
                (manager as AppOpenAdManager).appOpenAd = null
                (callback as () -> Unit).invoke()
            }

            1 -> {
                AppOpenSplashAdManager.isShowingAd = false
                (manager as AppOpenSplashAdManager).appOpenAd = null
                (callback as () -> Unit).invoke()
            }

            2 -> {
                RewardAdManager.isShowing = false
                (manager as RewardAdManager).rewardedAd = null
                (callback as RewardCallback).onDismissed?.invoke()
            }

            else -> {
                InterstitialAdManager.isShowing = false
                (manager as InterstitialAdManager).interstitialAd = null
                (callback as () -> Unit).invoke()
            }
        }
    }
}
