/*
 * Callback that runs an optional pre-show hook, then shows an interstitial over the host activity,
 * and afterwards hides the loading dialog and calls the finish callback.
 */
package com.dalrinex.batterymotion.ads

import android.app.Activity
import com.library.libads.InterstitialAdManager
import app.ads.LoadingDialog

class LoadAndShowInterAction (
    private val onBeforeShow: (() -> Unit)?,
    private val interstitialManager: InterstitialAdManager,
    private val hostActivity: Activity,
    private val adLoader: LoadingDialog,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBeforeShow?.invoke()
        // The dialog is hidden before onFinished runs.
        val finish = {
            adLoader.hide()
            onFinished()
        }
        // Runs finish right away when no interstitial is loaded.
        interstitialManager.show(hostActivity, finish)
    }
}
