package timer

import android.os.Handler
import android.os.Looper
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.ui.intro.IntroActivity
import com.dalrinex.batterymotion.ui.splash.SplashActivity
import com.dalrinex.batterymotion.ui.splash.SplashStepRunnable

/**
 * Moves a screen on when an ad does not answer in time. Kind 0 (App) hides the loading dialog of
 * the app-open ad, kind 1 (IntroActivity) opens the main screen, kind 2 (SplashActivity) opens the
 * language screen. [cancel] stops it.
 */
class AutoAdvanceTimer(private val target: Any, private val kind: Int = 0) {
    private val handler = Handler(Looper.getMainLooper())
    private val advance = Runnable {
        when (kind) {
            0 -> (target as App).activeDialog?.hide()
            1 -> (target as IntroActivity).run {
                loadingDialog.hide()
                openMainActivity()
            }
            2 -> SplashStepRunnable(target as SplashActivity, 2).run()
        }
    }

    fun start() {
        handler.removeCallbacks(advance)
        handler.postDelayed(advance, TIMEOUT_MS)
    }

    fun cancel() {
        handler.removeCallbacks(advance)
    }

    companion object {
        const val TIMEOUT_MS = 15_000L
    }
}
