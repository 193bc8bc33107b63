package app.receiver

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import com.dalrinex.batterymotion.ui.preview.PreviewAnimFileActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PowerConnectReceiverTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun connect(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun lottieFile() = File(app.filesDir, "1.json").apply { writeText(File("stubs/content/anim/lottie/1.json").readText()) }.path

    @Test
    fun powerConnectedShowsTheSavedAnimationUntilDisconnected() {
        prefs.edit().putString("source_anim", lottieFile()).putInt("value_spinner_1", -1).putInt("value_spinner_2", 1).commit()
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        val intent = connect()!!
        assertEquals(PreviewAnimActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewAnimActivity::class.java, intent).setup().get()
        assertEquals("57%", preview.findViewById<TextView>(R.id.messageText).text.toString())
        // never closes by itself, and a single tap does not close it in the double-tap mode
        (preview.findViewById<View>(R.id.messageText).parent as View).performClick()
        idle(60)
        assertFalse(preview.isFinishing)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun fileAnimationClosesAfterItsSeconds() {
        prefs.edit().putString("source_anim_file", "${paths.contentAddress}anim/video/1.mp4").putInt("value_spinner_1", 15).commit()
        val intent = connect()!!
        assertEquals(PreviewAnimFileActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewAnimFileActivity::class.java, intent).setup().get()
        idle(14)
        assertFalse(preview.isFinishing)
        idle(1)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun nothingShowsWhenTheAnimationIsOffOrOnlyForTheLockScreen() {
        prefs.edit().putString("source_anim", lottieFile()).putBoolean("ENABLE_ANIMATION", false).commit()
        assertNull(connect())
        prefs.edit().putBoolean("ENABLE_ANIMATION", true).putBoolean("SHOW_ONLY_LOCK_SCREEN", true).commit()
        assertNull(connect())
        shadowOf(app.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        assertEquals(PreviewAnimActivity::class.java.name, connect()!!.component!!.className)
    }
}
