/*
 * Checks the subscription screen. The month plan is checked first and both prices are shown.
 * Continue records the checked plan's product in lastFlowProduct without granting anything. A
 * purchase handed to the connector's listener makes the app ad-free and closes the screen. The
 * values set through f_2 are reset after every test.
 */
package com.dalrinex.batterymotion.ui.iap

import android.os.Looper
import app.purchase.isAdFree
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.f_2
import contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    @After
    fun ownNothing() {
        f_2.revokePurchases()
        f_2.lastFlowProduct = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun checksTheMonthFirstShowsThePricesAndContinueBuysUnpaid() {
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        idle()
        val b = activity.binding

        assertTrue(b.cbMonth.isChecked)
        assertFalse(b.cbYear.isChecked)
        assertEquals("$4.99/ month", b.textFirst.text.toString())
        assertEquals("$24.49/ year", b.textSecond.text.toString())

        b.tvContinue.performClick()
        idle()
        assertEquals("premium_1", f_2.lastFlowProduct)
        // Starting the flow alone leaves the app with ads and the screen open.
        assertFalse(activity.isAdFree())
        assertFalse(activity.isFinishing)

        // Tapping the year row moves the check from month to year, so Continue now sets the yearly
        // product.
        b.llYear.performClick()
        b.tvContinue.performClick()
        idle()
        assertTrue(b.cbYear.isChecked)
        assertFalse(b.cbMonth.isChecked)
        assertEquals("premium_year_total", f_2.lastFlowProduct)
    }

    @Test
    fun aBoughtSubscriptionMakesTheAppPremiumAndCloses() {
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        idle()

        // Calls the purchases-updated listener of the activity's connector directly with one
        // purchase. Idling then lets the work it posts run before the checks.
        activity.iapConnector.connector.onPurchasesUpdated(BillingResult(0), listOf(f_2.grantPurchase("premium_1")))
        idle()

        assertTrue(activity.isAdFree())
        assertTrue(activity.isFinishing)
    }
}
