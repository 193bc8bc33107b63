package listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.library.libads.AppOpenSplashAdManager

/**
 * Ends an AppOpenSplashAdManager load. A load that the timeout already ended (timeoutHandler cleared)
 * is dropped, so each load reports once.
 */
class SplashLoadListener(
    private val manager: AppOpenSplashAdManager,
    private val onLoadSuccess: () -> Unit,
    private val onLoadFailure: () -> Unit,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.isLoading = false
        if (manager.timeoutHandler == null) return
        manager.timeoutRunnable?.let { manager.timeoutHandler?.removeCallbacks(it) }
        manager.timeoutHandler = null
        manager.appOpenAd = ad
        manager.loadTime = System.currentTimeMillis()
        onLoadSuccess()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        // onLoadFailure removes the timeout itself.
        if (manager.timeoutHandler != null) onLoadFailure()
    }
}
