/*
 * Tests the sound tab: the list of downloaded sounds, picking one, the plugged-in and full-charge
 * switches, and a sound that cannot be opened. Before each test the code waits for the app's
 * downloads into filesDir and deletes every mp3 except Magic and Tend, so the list always has
 * exactly those two rows. openSounds builds MainActivity, selects the sound tab and lays out the
 * list by hand so its rows exist as child views. Choices are read back from the fragment's
 * preferences under URI_RINGTONE, RINGTONE_PLUGGED_IN and RINGTONE_FULL_CHARGE.
 */
package com.dalrinex.batterymotion.ui.sound

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import contentserver.ContentServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SoundFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val magic = File(app.filesDir, "Magic.mp3").path
    private val tend = File(app.filesDir, "Tend.mp3").path

    /** Waits for App's sound downloads, then keeps two of them. */
    @Before
    fun keepTwoSounds() {
        // The loop polls every 50 ms for up to 20 seconds until at least 13 mp3 files exist. On
        // timeout it goes on with whatever files have arrived.
        val deadline = System.currentTimeMillis() + 20_000
        fun sounds() = app.filesDir.listFiles { f -> f.name.endsWith(".mp3") }!!
        while (sounds().size < 13 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Row indexes 0 and 1 in the tests refer to the two files kept here.
        sounds().filter { it.path != magic && it.path != tend }.forEach { it.delete() }
    }

    private fun openSounds(): SoundFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNavigationView.selectedItemId = R.id.soundFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as SoundFragment
        // Measuring and laying out the list in a 1000 by 2000 area makes the RecyclerView create
        // its rows, so getChildAt in row can find them.
        fragment.binding.rcvSound.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return fragment
    }

    /**
     * Indexes are child positions on screen. They match adapter positions only because both rows
     * fit and the list is not scrolled.
     */
    private fun row(fragment: SoundFragment, i: Int) = fragment.binding.rcvSound.getChildAt(i)

    private fun checked(fragment: SoundFragment, i: Int) = row(fragment, i).findViewById<CompoundButton>(R.id.radioBtn).isChecked

    @Test
    fun listsTheDownloadedSoundsPlaysAndKeepsOneAndStoresTheSwitches() {
        // Only Magic is registered, with a 1000 ms duration and no preparation delay. A source
        // without registered info cannot be opened by the shadow player, and the last test relies
        // on this for Tend.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(magic)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val fragment = openSounds()
        val prefs = fragment.preference.sharedPreferences

        assertEquals(2, fragment.binding.rcvSound.childCount)
        assertEquals("Magic", row(fragment, 0).findViewById<TextView>(R.id.tvName).text)
        assertEquals("Tend", row(fragment, 1).findViewById<TextView>(R.id.tvName).text)

        // Tapping Magic stores its path and checks its radio button once the looper has drained.
        row(fragment, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(magic, prefs.getString("URI_RINGTONE", null))
        assertTrue(checked(fragment, 0))

        fragment.binding.swPluggedIn.performClick()
        fragment.binding.swFullCharge.performClick()
        // Each switch tap toggles and stores its value at once. The second full-charge tap writes
        // false, which the read with a true default confirms.
        assertTrue(prefs.getBoolean("RINGTONE_PLUGGED_IN", false))
        assertTrue(prefs.getBoolean("RINGTONE_FULL_CHARGE", false))
        fragment.binding.swFullCharge.performClick()
        assertFalse(prefs.getBoolean("RINGTONE_FULL_CHARGE", true))
    }

    @Test
    fun opensWithTheStoredSoundAndSwitches() {
        // Mode 0 is Context.MODE_PRIVATE. The values are written before the fragment opens, so the
        // test checks the first state read from storage: Tend checked and only the plugged-in
        // switch on.
        app.getSharedPreferences("com.example.phonecharginganimation", 0).edit()
            .putString("URI_RINGTONE", tend).putBoolean("RINGTONE_PLUGGED_IN", true).commit()
        val fragment = openSounds()

        assertFalse(checked(fragment, 0))
        assertTrue(checked(fragment, 1))
        assertTrue(fragment.binding.swPluggedIn.isChecked)
        assertFalse(fragment.binding.swFullCharge.isChecked)
    }

    @Test
    fun aSoundThatCannotBeOpenedAsksForTheAudioPermissionAndIsNotKept() {
        val fragment = openSounds()

        row(fragment, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is stored (the read uses an empty default), and the fragment requests
        // READ_MEDIA_AUDIO instead.
        assertEquals("", fragment.preference.sharedPreferences.getString("URI_RINGTONE", ""))
        assertTrue(shadowOf(fragment.requireActivity()).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_MEDIA_AUDIO))
    }
}
