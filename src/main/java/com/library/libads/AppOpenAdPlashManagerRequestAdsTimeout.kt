/*
 * Removes the splash manager's posted timeout runnable and clears its handler first, then runs the
 * optional callback, so the timeout no longer fires after completion.
 */
package com.library.libads

import functions.ActionBlock

internal class AppOpenAdPlashManagerRequestAdsTimeout(
    private val manager: AppOpenSplashAdManager, private val callback: ActionBlock?
) : ActionBlock {
    override fun invoke() {
        manager.timeoutRunnable?.let {
            manager.timeoutHandler?.removeCallbacks(it)
        }
        manager.timeoutHandler = null
        callback?.invoke()
    }
}
