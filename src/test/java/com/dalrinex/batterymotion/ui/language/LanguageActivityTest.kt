/*
 * Drives the language picker in its two modes, first run from the splash and reopened from
 * settings, and checks what is stored and which screen follows. Both tests share the preferences
 * file that prefs reads. The open helper builds the activity with the fromSplash extra and drains
 * the main looper. The pick helper scrolls to a row by its language name, taps that row, then taps
 * the confirm banner. The content server is started once for the whole class, before any test
 * runs.
 */
package com.dalrinex.batterymotion.ui.language

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.intro.IntroActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the same file name and key that the activity writes, so a value written here is what
     * the activity reads at start.
     */
    private val prefs get() = app.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)

    private fun open(fromSplash: Boolean): LanguageActivity {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("fromSplash", fromSplash)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Runs the work that setup posted to the main looper, so delayed UI changes have already
        // happened before the caller inspects the activity.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun pick(activity: LanguageActivity, name: String) {
        val list = activity.binding.recyclerView
        // When the name is not in the list, indexOfFirst gives -1 and no view holder is found, so
        // the !! below fails the test instead of tapping some other row.
        val index = activity.languageAdapter.languages.indexOfFirst { it.languageName == name }
        // A row has a view holder only once it is laid out, so the list is scrolled to the row and
        // the looper is drained before the lookup.
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        assertEquals(name, row.findViewById<TextView>(R.id.nameText).text)
        row.performClick()
        // The banner tap after the row tap is the confirm step that both tests rely on to store
        // the code and move on.
        activity.binding.imageBanner.performClick()
    }

    @Test
    fun pickingALanguageFromTheSplashStoresItAndTheIntroUsesIt() {
        val activity = open(fromSplash = true)
        assertEquals(14, activity.languageAdapter.itemCount)
        // The current locale (English) is selected; the confirm tick shows once the ad answered.
        assertEquals(1, activity.languageAdapter.selectedIndex)
        assertEquals(View.VISIBLE, activity.binding.imageBanner.visibility)
        // Back does nothing here.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        pick(activity, "Français")

        assertEquals("fr", prefs.getString("language_code", null))
        // nextStartedActivity removes the recorded start intent and returns it, so each call gives
        // the next one, or null when none is left.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        // Building IntroActivity from that intent shows that the stored code takes effect: the new
        // screen's resources come up in French.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        assertEquals("fr", intro.resources.configuration.locales[0].language)
    }

    @Test
    fun fromTheSettingsTheSameLanguageClosesAndAnotherOpensMain() {
        // commit writes at once, so English is stored before the activity reads it.
        prefs.edit().putString("language_code", "en").commit()
        val same = open(fromSplash = false)
        pick(same, "English")
        // Confirming the language that is already stored only finishes the screen and starts
        // nothing.
        assertTrue(same.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // A new instance that picks a different language starts MainActivity instead and
        // overwrites the stored code.
        pick(open(fromSplash = false), "Deutsch")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("de", prefs.getString("language_code", null))
    }
}
