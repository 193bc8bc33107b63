package ub

import android.app.Activity
import android.app.Application
import app.ads.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentCallbackTest {
    @Test
    fun gatheredConsentLetsAdsShow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ConsentManager(activity.application)
        val steps = mutableListOf<String>()

        manager.gather(activity, { steps += "show ads" }, { steps += "disable ads" })

        assertEquals(listOf("show ads"), steps)
        assertTrue(manager.adsLoader.canShowAds())
    }
}
