/*
 * Shared helpers for the album tests. They open the main activity, find and tap views, let the
 * main looper and background work settle, and read the navigation state and the set-as chooser.
 * deviceStorage must run before a test touches files and done must run after it, because
 * FileProvider caches its roots in a static map. MediaStoreProvider answers media queries from the
 * rows the tests insert.
 */
package com.dalrinex.batterymotion.ui.custom

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** The steps a person takes on the album and wallpaper screens, under Robolectric. */
object Steps {
    /** Runs the main looper, and gives the background loads (album, downloads) time to post their results. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first idle runs what is queued and starts the loads. The real sleep lets their
        // threads work, because idleFor only advances the main looper's clock. The second idle
        // then runs the results those threads posted back.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    fun openMain(): MainActivity {
        // a fault the app leaves uncaught on the main thread ends the test, as it would end the app
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        // setup takes the activity through create, start, resume and visible. settle then lets its
        // first loads finish.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Searches the tree depth-first and returns the first TextView whose text matches exactly, or
     * null when none does.
     */
    fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view, or the nearest enclosing one that listens for taps (a list row). */
    fun tap(view: View?) {
        // The sequence starts at the view and climbs its parents. first throws if neither the view
        // nor any ancestor has a click listener, and also when the view is null. performClick runs
        // the listener on this thread, and settle lets what it started finish.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The picture handed to the system's "set as" chooser since the last look, or null. */
    fun setAs(activity: MainActivity): Intent? = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            ?.also { assertEquals(Intent.ACTION_ATTACH_DATA, it.action) }

    /**
     * A device nests the public folders (DCIM, Download) in external storage, where the FileProvider's
     * external-path points; Robolectric keeps them apart and gives each test new folders, while the
     * FileProvider keeps the folders of the first test that used it.
     */
    fun deviceStorage() {
        // getExternalStoragePublicDirectory(null) is the folder that holds DCIM and Download.
        // Making it the external storage root places the public folders inside it, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        forgetFolders()
    }

    private fun forgetFolders() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** After a test: the next test's folders and its main thread's handler start afresh. */
    fun done() {
        forgetFolders()
        // Null restores the default handling of uncaught exceptions on this thread.
        Thread.currentThread().setUncaughtExceptionHandler(null)
    }
}

/**
 * The device's media store (Robolectric has none): rows inserted under a table's uri, queried back by
 * the columns asked, newest first (the order the album asks for).
 */
class MediaStoreProvider : ContentProvider() {
    /**
     * Rows are kept per uri path, so images and videos stay in separate tables. The map is new
     * each time the provider is set up, which happens before every test.
     */
    private val tables = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.path!!) { mutableListOf() }
        // The values are copied, so later changes to the caller's ContentValues do not alter the
        // stored row.
        rows.add(ContentValues(values))
        // The id is the row's 1-based position in its table: the first insert gets 1, the second
        // gets 2.
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            // selection, args and sortOrder are not read, so every row of the table comes back,
            // largest DATE_MODIFIED first. A table that was never inserted into gives an empty
            // cursor. Each cell is the row's value for the requested column, in projection order,
            // and null where the row lacks that column.
            tables[uri.path].orEmpty().sortedByDescending { it.getAsLong(MediaStore.MediaColumns.DATE_MODIFIED) }
                .forEach { row -> addRow(projection!!.map { row.get(it) }) }
        }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
