/*
 * Tests the wallpaper tab against the content server: the category tabs, the picture grid, opening
 * a picture, setting it as wallpaper and saving it to Downloads. Steps prepares device storage
 * before each test, cleans up after it, and supplies the open, tap, lookup, navigation and set-as
 * helpers. One test uses a picture the server holds. The other uses a picture the server lacks,
 * which must show no image, set nothing, save nothing and show a dialog.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.custom.Steps
import com.dalrinex.batterymotion.ui.custom.Steps.nav
import com.dalrinex.batterymotion.ui.custom.Steps.openMain
import com.dalrinex.batterymotion.ui.custom.Steps.tap
import com.dalrinex.batterymotion.ui.custom.Steps.withText
import com.google.android.material.tabs.TabLayout
import contentserver.ContentServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun device() = Steps.deviceStorage()

    @After
    fun done() = Steps.done()

    /**
     * This is a depth-first search for the first RecyclerView whose adapter is a WallPaperAdapter.
     * A view that is not a group gives null, so a branch without a match yields null and the
     * search moves on to the next child.
     */
    private fun grid(view: View): RecyclerView? = (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).map(group::getChildAt)
            .firstNotNullOfOrNull { (it as? RecyclerView)?.takeIf { r -> r.adapter is WallPaperAdapter } ?: grid(it) }
    }

    /** Home, Wallpaper: the first category's grid. */
    private fun openWallpapers(): Pair<MainActivity, RecyclerView> = openMain().let {
        tap(withText(it.window.decorView, "Wallpaper"))
        it to grid(it.findViewById(R.id.viewPager))!!
    }

    @Test
    fun aCategoryListsItsPicturesAndOneIsSetAndSaved() {
        val (activity, grid) = openWallpapers()
        assertEquals(app.resources.getStringArray(R.array.wallpaper_categories).size, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The grid lists 16 tiles even though the server holds only three of this category's
        // pictures, so the count comes from the app and not from the server.
        assertEquals(16, grid.adapter!!.itemCount)
        val tile = grid.getChildAt(0)
        assertNotNull(tile.findViewById<ImageView>(R.id.container).drawable)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.loading).visibility)

        tap(tile)
        assertEquals(R.id.setWallPaperFragment, nav(activity).currentDestination!!.id)
        // The picture address is the server address plus the category folder and the file number,
        // and tile 0 maps to 1.png.
        assertEquals("${paths.contentAddress}wallpaper/data/Abstract/1.png", nav(activity).currentBackStackEntry!!.arguments!!.getString("arg"))

        tap(activity.findViewById(R.id.tvSet))
        // Setting the wallpaper shares the picture through the app's file provider under the same
        // file name.
        assertEquals("content://com.dalrinex.batterymotion.provider/files/1.png", Steps.setAs(activity)!!.data.toString())

        tap(activity.findViewById(R.id.imgDownload))
        // The saved file must match the server's source bytes exactly.
        assertArrayEquals(File("stubs/content/wallpaper/data/Abstract/1.png").readBytes(), File(downloads, "1.png").readBytes())
        assertEquals(app.getString(R.string.downloaded), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPictureTheServerLacksIsNeitherSetNorSaved() {
        val (activity, grid) = openWallpapers()
        // the content server holds pictures 1 to 3 of Abstract
        val tile = grid.getChildAt(3)
        assertNull(tile.findViewById<ImageView>(R.id.container).drawable)
        tap(tile)
        tap(activity.findViewById(R.id.tvSet))
        tap(activity.findViewById(R.id.imgDownload))
        // No set-as intent, a dialog shown and no 4.png in Downloads mean that a failed load
        // blocks both actions.
        assertNull(Steps.setAs(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(File(downloads, "4.png").exists())
    }
}
