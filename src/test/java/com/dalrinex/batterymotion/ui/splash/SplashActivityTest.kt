/*
 * Runs the splash screen and checks that every ad outcome ends at the first-run language screen.
 * runSplash builds the activity and advances the main looper by five seconds so timed steps
 * finish. assertLanguageOpened then expects LanguageActivity started with fromSplash true and the
 * splash finishing. The first test also starts the service from its recorded intent and checks its
 * notification title, the consent state of the ad loader and the recorded ad revenue. The
 * after-hook turns ad fill back on, so the no-fill test does not affect the others.
 */
package com.dalrinex.batterymotion.ui.splash

import android.app.Notification
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.adjust.sdk.Adjust
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.service.AnimService
import com.dalrinex.batterymotion.ui.language.LanguageActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.AdStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun fill() {
        AdStandIn.noFill = false
    }

    private fun runSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return splash
    }

    private fun assertLanguageOpened(splash: SplashActivity) {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashStartsTheServiceGathersConsentShowsTheAppOpenAdAndOpensLanguage() {
        // Clearing this first means the assertion below passes only if this run reported revenue.
        Adjust.lastAdRevenue = null
        val splash = runSplash()

        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(AnimService::class.java.name, serviceIntent.component!!.className)
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and its start command is run by hand.
        val service = Robolectric.buildService(AnimService::class.java, serviceIntent).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Battery Motion is running", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(App.instance.nekoAdsLoader.consentManager.adsLoader.canLoad())
        // The app-open ad was shown: its paid event reached the attribution SDK.
        assertEquals("OpenAds", Adjust.lastAdRevenue!!.adRevenueUnit)
        assertLanguageOpened(splash)
    }

    @Test
    fun noFillStillOpensLanguage() {
        AdStandIn.noFill = true
        assertLanguageOpened(runSplash())
    }

    @Test
    fun theInterstitialNetworkNoAdNetworkAndNoConnectionOpenLanguage() {
        // Each value is written to the ad config preferences before a fresh splash run, and the
        // last run also removes the active network.
        for (network in listOf(2, 0)) {
            app.getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE).edit().putInt("def_network", network).commit()
            assertLanguageOpened(runSplash())
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertLanguageOpened(runSplash())
    }
}
