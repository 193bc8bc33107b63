/*
 * Clears the interstitial manager's pending timeout by removing its runnable and nulling the
 * handler, then invokes the optional callback, so the timeout cannot fire later.
 */
package com.library.libads

import functions.ActionBlock

internal class InterstitialSingleReqAdManagerLoadAdsTimeout(
    private val manager: InterstitialAdManager, private val callback: ActionBlock?
) : ActionBlock {
    override fun invoke() {
        manager.timeoutRunnable?.let {
            manager.timeoutHandler?.removeCallbacks(it)
        }
        manager.timeoutHandler = null
        callback?.invoke()
    }
}
