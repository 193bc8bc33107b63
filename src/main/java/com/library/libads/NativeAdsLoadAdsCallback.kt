/*
 * When invoked, it cancels the holder's pending timeout and then reports success to the optional
 * callback.
 */
package com.library.libads

internal class NativeAdsLoadAdsCallback(
    val manager: BannerAdHolder,
    val onComplete: ((Boolean) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        manager.timeoutTask?.let {
            manager.timeoutHandler?.removeCallbacks(it)
        }
        onComplete?.invoke(true)
    }
}
