/*
 * The ads SDK calls it when the manager's interstitial load ends. Unlike the app-open listener, it
 * has no isLoading flag to clear.
 */
package listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.library.libads.InterstitialAdManager
import callbacks.ActionBlock

/**
 * Ends an InterstitialAdManager load. A load that the timeout already ended (timeoutHandler
 * cleared) is dropped, so each load reports once.
 */
class InterstitialLoadListener(
    private val manager: InterstitialAdManager,
    private val onLoadFailure: ActionBlock,
    private val onLoadSuccess: ActionBlock?,
    private val onLoadSuccessExtra: ActionBlock?,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        if (manager.timeoutHandler == null) return
        manager.timeoutRunnable?.let { manager.timeoutHandler?.removeCallbacks(it) }
        // Clearing the handler marks the load as finished, so a second result for this load stops
        // at the check above.
        manager.timeoutHandler = null
        manager.interstitialAd = ad
        // Both success steps are optional, and onLoadSuccess runs before onLoadSuccessExtra.
        onLoadSuccess?.invoke()
        onLoadSuccessExtra?.invoke()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // onLoadFailure removes the timeout itself.
        if (manager.timeoutHandler != null) onLoadFailure()
    }
}
