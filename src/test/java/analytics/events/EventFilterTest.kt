package analytics.events

import android.app.Application
import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import z3.d_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFilterTest {
    private val received = mutableListOf<Pair<Int, Bundle>>()
    private val sink = object : d_2(0, null, null) {
        override fun t(code: Int, bundle: Bundle) {
            received += code to bundle
        }
    }

    @Test
    fun forwardsAnAllowedEventAndDropsAnother() {
        val filter = EventFilter(AppMeasurementSdk(), sink)
        filter.allowedEvents.add("level_up")
        val listener = FilteredEventListener(filter)

        listener.onEvent("app", "level_up", Bundle(), 1L)
        listener.onEvent("app", "screen_view", Bundle(), 2L)

        assertEquals(1, received.size)
        assertEquals(2, received[0].first)
        assertEquals("level_up", received[0].second.getString("events"))
    }

    @Test
    fun registrarSkipsAnExcludedNameAndAnEventWithoutOrigin() {
        val listener = ForwardingEventListener(ForwardingEventRegistrar(AppMeasurementSdk(), sink))
        val params = Bundle().apply { putString("item", "gem") }

        listener.onEvent("clx", "_ae", Bundle(), 1L)
        listener.onEvent(null, "purchase", Bundle(), 2L)
        listener.onEvent("app", "purchase", params, 3L)

        assertEquals(1, received.size)
        val (code, bundle) = received[0]
        assertEquals(3, code)
        assertEquals("purchase", bundle.getString("name"))
        assertEquals(3L, bundle.getLong("timestampInMillis"))
        assertEquals("gem", bundle.getBundle("params")!!.getString("item"))
    }
}
