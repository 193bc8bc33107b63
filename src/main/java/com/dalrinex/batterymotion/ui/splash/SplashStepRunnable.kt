/*
 * Runnable that forwards to the splash activity's language step: type 0 or 1 calls startLanguage,
 * and any other value calls openLanguage.
 */
package com.dalrinex.batterymotion.ui.splash

class SplashStepRunnable(
    private val activity: SplashActivity,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activity.startLanguage()
            }

            1 -> {
                activity.startLanguage()
            }

            else -> {
                activity.openLanguage()
            }
        }
    }
}
