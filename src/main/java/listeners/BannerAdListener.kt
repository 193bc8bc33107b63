/*
 * The ads SDK calls it for a banner load of either manager. kind picks the manager class so that
 * its adView can be read.
 */
package listeners

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.library.libads.AdaptiveBannerAdManager
import com.library.libads.BannerAdLoader

/**
 * A banner manager's listener. kind 0: BannerAdLoader, any other: AdaptiveBannerAdManager. A loaded
 * banner replaces the container's content and reports true to setup; a failed load runs
 * onComplete, the callers' no-banner step.
 */
class BannerAdListener(
    private val manager: Any,
    private val adContainer: ViewGroup,
    private val setup: (Boolean) -> Unit,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : AdListener() {

    override fun onAdLoaded() {
        val adView: AdManagerAdView? = when (kind) {
            0 -> (manager as BannerAdLoader).adView
            else -> (manager as AdaptiveBannerAdManager).adView
        }
        // Moves the banner only when it is not already in the container. It is first taken from
        // any old parent, since a view can have only one parent at a time.
        if (adView != null && adView.parent !== adContainer) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            adContainer.removeAllViews()
            adContainer.addView(adView)
        }
        // setup(true) runs even when adView is null or already in place.
        setup(true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        onComplete()
    }
}
