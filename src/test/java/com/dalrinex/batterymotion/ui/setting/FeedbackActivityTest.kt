/*
 * Checks the feedback screen's send button. Blank text, text that is too short after trimming and
 * a missing network each show a toast and start nothing. Longer text starts a chooser that wraps a
 * mailto intent whose body is the typed text. The local send helper sets the text, taps send,
 * advances the main looper by one second so delayed work runs, and returns the next started
 * activity or null.
 */
package com.dalrinex.batterymotion.ui.setting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.dalrinex.batterymotion.R
import contentserver.ContentServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refusesBlankShortAndOfflineFeedbackElseOpensAMailChooser() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fun send(text: String): Intent? {
            activity.binding.edtContent.setText(text)
            activity.binding.btnSend.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return shadowOf(app).nextStartedActivity
        }

        assertNull(send("   "))
        assertEquals(app.getString(R.string.do_not_leave_this_field_blank), ShadowToast.getTextOfLatestToast())
        // Twenty letters padded with spaces are refused, so the length is counted after trimming
        // and 20 is too few, while the 21 letters below pass.
        assertNull(send(" " + "a".repeat(20) + " "))
        assertEquals(app.getString(R.string.please_enter_at_least_20_characters), ShadowToast.getTextOfLatestToast())

        val chooser = send("a".repeat(21))!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.data.toString().contains("body=" + "a".repeat(21)))

        // Clearing the active network's capabilities makes the same valid text fail on the
        // connectivity check instead.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        assertNull(send("a".repeat(21)))
        assertEquals(app.getString(R.string.you_need_an_internet_connection), ShadowToast.getTextOfLatestToast())
    }
}
