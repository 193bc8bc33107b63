/*
 * Checks the rate dialog on a bare FragmentActivity. Tapping a star fills that star and the ones
 * before it. The rate button closes the dialog and records the rating in shared preferences.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dalrinex.batterymotion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain platform Application replaces the one the manifest names, so the app's own start-up
 * work does not run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateDialogTest {

    @Test
    fun aStarFillsUpToItselfAndRateStoresIsRatedAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RateDialog(activity) {}
        dialog.show()
        val stars = with(dialog.binding) { listOf(star1, star2, star3, star4, star5) }

        // Index 2 is the third star. The first three take the drawable star_3_1 and the last two
        // keep star_3.
        stars[2].performClick()
        assertEquals(
            listOf(R.drawable.star_3_1, R.drawable.star_3_1, R.drawable.star_3_1, R.drawable.star_3, R.drawable.star_3),
            stars.map { shadowOf(it.drawable).createdFromResId },
        )

        dialog.binding.tvRate.performClick()
        assertFalse(dialog.isShowing)
        // Reads the preferences file and key the dialog writes, with false as the default, so a
        // missing write fails the assert.
        assertTrue(activity.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE).getBoolean("IS_RATED", false))
    }
}
