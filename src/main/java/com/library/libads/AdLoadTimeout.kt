/*
 * Each branch checks its manager's timeoutHandler and clears it; the app-open branches also clear
 * isLoading. All branches then share the single failure call at the end, which an early return
 * skips.
 */
package com.library.libads

/**
 * The load timeout that the managers post: kind 26 for AppOpenAdManager, 27 for
 * AppOpenSplashAdManager, any other for InterstitialAdManager. When it fires while the load is still
 * pending (timeoutHandler set), the load ends as a failure, once; a load that answered first has
 * already removed it or cleared the handler.
 */
class AdLoadTimeout(private val kind: Int, private val manager: Any, private val onLoadFailure: (() -> Unit)?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val appOpenAdManager = manager as AppOpenAdManager
                // A null handler means the load already answered, so the timeout must not report a
                // second result.
                if (appOpenAdManager.timeoutHandler == null) return
                appOpenAdManager.timeoutHandler = null
                appOpenAdManager.isLoading = false
            }

            27 -> {
                val splashAdManager = manager as AppOpenSplashAdManager
                if (splashAdManager.timeoutHandler == null) return
                splashAdManager.timeoutHandler = null
                splashAdManager.isLoading = false
            }

            else -> {
                val interstitialAdManager = manager as InterstitialAdManager
                if (interstitialAdManager.timeoutHandler == null) return
                interstitialAdManager.timeoutHandler = null
            }
        }
        // onLoadFailure may be null; then the manager's state is still reset, but no one is told.
        onLoadFailure?.invoke()
    }
}
