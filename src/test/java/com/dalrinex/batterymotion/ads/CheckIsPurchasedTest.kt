/*
 * Checks how a purchase granted through f_2 decides premium status. After a CheckIsPurchased run,
 * three things must agree: isAdFree, the presence of the shop option on the home screen, and
 * whether the banner frame has children. ownNothing revokes the grants after each test so they do
 * not leak into the next.
 */
package com.dalrinex.batterymotion.ads

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase.isAdFree
import com.android.billingclient.api.f_2
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import contentserver.ContentServer
import org.junit.After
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
class CheckIsPurchasedTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun ownNothing() = f_2.revokePurchases()

    /** The start's check (App.onCreate makes one), then the home screen's options and banner. */
    private fun startAndOpenHome(): Pair<List<String>, Int> {
        // Run explicitly and idled, so the result has landed before MainActivity reads it.
        CheckIsPurchased(app)
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates no child views until it is measured and laid out, so this gives
        // it a tall frame before the option texts are read.
        val options = activity.findViewById<RecyclerView>(R.id.rcvOption).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        return (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() } to activity.binding.frameBanner.childCount
    }

    @Test
    fun aGrantedSubscriptionMakesTheAppPremium() {
        f_2.grantPurchase("premium_1")
        val (options, banner) = startAndOpenHome()

        assertTrue(app.isAdFree())
        assertFalse(app.getString(R.string.shop) in options)
        assertEquals(0, banner)
    }

    @Test
    fun withoutASubscriptionAdsAndTheShopStay() {
        // A gem pack, not a subscription, so the app must stay ad-supported with the shop visible.
        f_2.grantPurchase("gem_30")
        val (options, banner) = startAndOpenHome()

        assertFalse(app.isAdFree())
        assertTrue(app.getString(R.string.shop) in options)
        assertTrue(banner > 0)
    }
}
