/*
 * Checks that the paid-event listener sends an ad's earnings to Adjust with the converted amount,
 * the currency and the app-open revenue unit.
 */
package codec

import android.app.Application
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.AdValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleCreatorTest {

    @Test
    fun paidEventReportsTheAppOpenRevenueToAdjust() {
        // The listener that AppOpenAdManager sets on its app-open ad.
        BundleCreator(29).onPaidEvent(AdValue(2_500_000L, "EUR"))

        val revenue = Adjust.lastAdRevenue!!
        // AdValue carries micros, so 2,500,000 / 1,000,000 gives 2.5; the zero delta demands that
        // exact value.
        assertEquals(2.5, revenue.revenue!!, 0.0)
        assertEquals("EUR", revenue.currency)
        assertEquals("OpenAds", revenue.adRevenueUnit)
    }
}
