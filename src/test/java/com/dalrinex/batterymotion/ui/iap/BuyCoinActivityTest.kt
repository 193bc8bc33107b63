/*
 * Checks the gem shop screen: the three packs and their prices, and the marked pack moving with
 * taps. Buying only records the product in lastFlowProduct and adds no gems. A pack granted before
 * the screen opens adds its gems once, even after the screen resumes. The values set through f_2
 * are reset after every test.
 */
package com.dalrinex.batterymotion.ui.iap

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.f_2
import com.dalrinex.batterymotion.R
import contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyCoinActivityTest {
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

    /**
     * Advancing one second of simulated time lets delayed posts on the main looper run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * A pack counts as marked when its background was made from bg_stroke_gradient.
     */
    private fun marked(view: View) = shadowOf(view.background).createdFromResId == R.drawable.bg_stroke_gradient

    @Test
    fun showsThePacksWithTheirPricesMarksTheChosenOneAndBuysItUnpaid() {
        val activity = Robolectric.buildActivity(BuyCoinActivity::class.java).setup().get()
        idle()
        val b = activity.binding

        assertEquals(listOf("$0.99", "$2.99", "$9.99"), listOf(b.price30Text, b.price124Text, b.price500Text).map { it.text.toString() })
        // The first pack is marked before any tap.
        assertEquals(listOf(true, false, false), listOf(b.gem30Layout, b.gem124Layout, b.gem500Layout).map(::marked))

        b.gem124Layout.performClick()
        idle()
        assertEquals(listOf(false, true, false), listOf(b.gem30Layout, b.gem124Layout, b.gem500Layout).map(::marked))

        b.buyButton.performClick()
        idle()
        // lastFlowProduct holds the chosen pack's product, but the gem count stays 0 because no
        // purchase came back.
        assertEquals("gem_124", f_2.lastFlowProduct)
        assertEquals(0, activity.getSharePreference().getGemCount())
    }

    @Test
    fun aGrantedPackAddsItsGemsOnce() {
        // The purchase is granted before the activity is built, so it is already there when the
        // screen first loads.
        f_2.grantPurchase("gem_124")
        val controller = Robolectric.buildActivity(BuyCoinActivity::class.java).setup()
        idle()
        val activity = controller.get()

        assertEquals(124, activity.getSharePreference().getGemCount())
        assertEquals("124", (activity.binding.toolbarBinding.coinText as TextView).text.toString())

        // Pausing and resuming runs the resume path again. The count stays 124, not 248, which
        // shows the pack is counted once.
        controller.pause().resume()
        idle()
        assertEquals(124, activity.getSharePreference().getGemCount())
    }
}
