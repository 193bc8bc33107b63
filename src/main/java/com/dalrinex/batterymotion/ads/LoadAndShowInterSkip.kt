/*
 * Skip path for the interstitial flow: hides the loading dialog, then calls onClosed.
 */
package com.dalrinex.batterymotion.ads

import app.ads.LoadingDialog

class LoadAndShowInterSkip(
    private val adLoader: LoadingDialog,
    private val onClosed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        adLoader.hide()
        onClosed()
    }
}
