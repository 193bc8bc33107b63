/*
 * Runs SecureActivity twice, once tapping Continue and once tapping the close icon, and checks
 * that both start MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finish the screen.
 */
package com.dalrinex.batterymotion.ui.splash

import android.content.Intent
import com.dalrinex.batterymotion.ui.MainActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecureActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @Test
    fun continueAndCloseBothGoToMain() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh activity for each tap keeps the second check from seeing the first activity's
        // finished state.
        for (tap in listOf<(SecureActivity) -> Unit>({ it.binding.tvContinue.performClick() }, { it.binding.imgClose.performClick() })) {
            val secure = Robolectric.buildActivity(SecureActivity::class.java).setup().get()
            tap(secure)
            val main = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            // The bitwise and is nonzero only when the clear-top bit is set, whatever other flags
            // the intent carries.
            assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            assertTrue(secure.isFinishing)
        }
    }
}
