package com.library.libads

internal class NativeAdsLoadAdsCallback(
    val manager: BannerAdHolder,
    val onComplete: ((Boolean) -> Unit)?,
) : () -> Unit {
    /**
     * Removing the pending runnable first keeps it from running after completion is reported.
     */
    override fun invoke() {
        manager.pendingRunnable?.let {
            manager.handler?.removeCallbacks(it)
        }
        onComplete?.invoke(true)
    }
}
