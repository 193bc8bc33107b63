package app.crashreport

import android.app.Application
import com.bumptech.glide.d_2
import com.facebook.internal.h0_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import report.CrashReport

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerTest {
    private var handedOn: Throwable? = null
    private val handler = CrashHandler { _, e -> handedOn = e }

    private fun reports() = d_2.n()!!.listFiles(h0_2(1))!!

    @Test
    fun crashFromTheSdkIsWrittenAndReadBack() {
        val cause = IllegalStateException("sdk failed")
        cause.stackTrace = arrayOf(StackTraceElement("com.facebook.appevents.Sender", "send", "Sender.kt", 12))
        val crash = RuntimeException("wrapped", cause)

        handler.uncaughtException(Thread.currentThread(), crash)

        val files = reports()
        assertEquals(1, files.size)
        val report = CrashReport(files[0])
        assertTrue(report.isValid())
        assertEquals(crash.toString(), JSONObject(report.toString()).getString("reason"))
        assertSame(crash, handedOn)
    }

    @Test
    fun crashOutsideTheSdkIsOnlyHandedOn() {
        val crash = RuntimeException("app failed")
        crash.stackTrace = arrayOf(StackTraceElement("com.dalrinex.batterymotion.App", "onCreate", "App.kt", 1))

        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(0, reports().size)
        assertSame(crash, handedOn)
    }
}
