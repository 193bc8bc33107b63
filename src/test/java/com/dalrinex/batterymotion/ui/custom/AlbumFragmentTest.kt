/*
 * Drives the media album through the real main activity under Robolectric. Each test first puts
 * files in DCIM and rows in the test media store, opens the album from home, then checks the
 * listed paths, the folder spinner and where a pick navigates. The provider, storage and
 * permissions are set up before every test, and the shared cleanup in Steps runs after each one.
 * The class-wide server is started once, before the first test. Paths are read from the
 * RecyclerView's adapter, while taps go to its attached row views.
 */
package com.dalrinex.batterymotion.ui.custom

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.album.AlbumAdapter
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.custom.Steps.nav
import com.dalrinex.batterymotion.ui.custom.Steps.openMain
import com.dalrinex.batterymotion.ui.custom.Steps.settle
import com.dalrinex.batterymotion.ui.custom.Steps.tap
import com.dalrinex.batterymotion.ui.custom.Steps.withText
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startContentServer() {
            ContentServer.start()
        }
    }

    /**
     * This is a getter rather than a stored value, so each access fetches the application
     * Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun device() {
        // The provider is registered under the media store authority, so resolver calls on the
        // media uris reach it. deviceStorage then puts the public folders inside external storage.
        // The read permissions let the album load without asking for them.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        Steps.deviceStorage()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun done() = Steps.done()

    /** A file in DCIM/[folder], added to the media store as [table] with its time in seconds. */
    private fun addMedia(table: Uri, folder: String, name: String, modified: Long): String {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "$folder/$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(8))
        // The file time is in milliseconds, while the row keeps seconds. For example, 2000 becomes
        // 2,000,000 ms.
        file.setLastModified(modified * 1000)
        // The row holds the file's path and its time in seconds, which the provider sorts on. The
        // method returns the same path, which is the one the album is expected to list.
        app.contentResolver.insert(table, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
        })
        return file.path
    }

    /** Home, Charging animation, Add, then the dialog's Image or Video. */
    private fun openAlbum(option: Int): MainActivity = openMain().also {
        tap(withText(it.window.decorView, "Charging animation"))
        tap(it.findViewById(R.id.btnAdd))
        // getLatestDialog is the chooser that the Add tap just showed. The option id, R.id.tvImage
        // or R.id.tvVideo, picks which table the album lists.
        tap(ShadowDialog.getLatestDialog().findViewById(option))
    }

    /**
     * This reads the adapter's items, so it also covers rows that are not laid out.
     */
    private fun paths(activity: Activity) = (activity.findViewById<RecyclerView>(R.id.rcvFile).adapter as AlbumAdapter).items.map { it.path }
    /**
     * getChildAt counts attached row views. That matches adapter positions only while the list
     * sits at its top with every row laid out, as in these short lists.
     */
    private fun row(activity: Activity, i: Int): View = activity.findViewById<RecyclerView>(R.id.rcvFile).getChildAt(i)
    /**
     * Returns every spinner entry as the adapter gives it, with the all-folders entry at index 0.
     */
    private fun folders(activity: Activity) = activity.findViewById<Spinner>(R.id.spinner).adapter.let { a -> (0 until a.count).map { a.getItem(it) } }

    @Test
    fun picturesShowByFolderAndAPickOpensSetAnimFile() {
        // The times 1000 < 2000 < 3000 fix the newest-first order c, b, a. The video at 4000 is
        // the newest of all, but it is in the video table, so the image album must leave it out.
        val a = addMedia(images, "Camera", "a.jpg", 1000)
        val b = addMedia(images, "WhatsApp Images", "b.jpg", 2000)
        val c = addMedia(images, "WhatsApp Images", "c.jpg", 3000)
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Camera", "v.mp4", 4000)
        val activity = openAlbum(R.id.tvImage)

        // the camera tile, then every picture, newest first; folders by name, long names cut
        assertEquals(listOf("", c, b, a), paths(activity))
        assertEquals(listOf("All", "Camera", "WhatsApp Ima..."), folders(activity))
        // Position 2 is the second folder. After it is chosen, the list keeps only c and b, newest
        // first, behind the camera tile.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(2)
        settle()
        assertEquals(listOf("", c, b), paths(activity))

        // Tapping Next with nothing picked shows a toast and leaves the destination unchanged.
        tap(activity.findViewById(R.id.tvNext))
        assertEquals(app.getString(R.string.please_choose_1_photo), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.albumFragment, nav(activity).currentDestination!!.id)

        // Row 2 of the filtered list [tile, c, b] is b, which is why b is the path handed on as
        // "arg".
        tap(row(activity, 2))
        assertTrue(row(activity, 2).findViewById<RadioButton>(R.id.radioBtn).isChecked)
        tap(activity.findViewById(R.id.tvNext))
        assertEquals(R.id.setAnimFileFragment, nav(activity).currentDestination!!.id)
        assertEquals(b, nav(activity).currentBackStackEntry!!.arguments!!.getString("arg"))
    }

    @Test
    fun videosShowWithTheirMarkAndRefreshFindsNewOnes() {
        // The image at 2000 is newer than the video, but it must not show in the video album, so
        // only the tile and v remain.
        val v = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Camera", "v.mp4", 1000)
        addMedia(images, "Camera", "a.jpg", 2000)
        val activity = openAlbum(R.id.tvVideo)
        assertEquals(listOf("", v), paths(activity))
        // Row 1 is v, and its video mark is visible.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById<View>(R.id.icVideo).visibility)

        // w is added after the album has loaded, so only a reload can list it. At 3000 it comes
        // ahead of v.
        val w = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "w.mp4", 3000)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // This is set before the listener is called, so the test can see the reload turn it off
        // again.
        refresh.isRefreshing = true
        // what the widget calls at the end of its pull animation (Robolectric's animations never end it)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertEquals(listOf("", w, v), paths(activity))
        assertEquals(false, refresh.isRefreshing)
    }

    @Test
    fun cameraCaptureGoesThroughTheFileProviderAndOpensItsCopy() {
        val activity = openAlbum(R.id.tvImage)
        // Row 0 is the camera tile. With CAMERA not granted, the tap asks for the permission
        // instead of opening the camera.
        tap(row(activity, 0))
        // the camera permission is asked first; allowing it opens the camera
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer the request by itself, so the test grants the permission and
        // then delivers the result the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()

        // a capture left empty (the camera closed with no picture) stays on the album
        var camera = shadowOf(activity).nextStartedActivityForResult
        // receiveResult hands the result back to the request that started this intent.
        // RESULT_CANCELED, with no file written, leaves the album in place.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(R.id.albumFragment, nav(activity).currentDestination!!.id)

        // CAMERA is now granted, so this second tap starts the capture straight away without
        // asking.
        tap(row(activity, 0))
        camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(output.toString().startsWith("content://com.dalrinex.batterymotion.provider/camera/captured_image_"))
        // the camera writes the picture into the file behind that uri
        val captured = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/${output.lastPathSegment}")
        captured.writeBytes(ByteArray(16))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()

        // Exactly one path, the captured file, is handed to the media scanner.
        assertEquals(listOf(captured.path), ShadowMediaScannerConnection.getSavedPaths().toList())
        assertEquals(R.id.setAnimFileFragment, nav(activity).currentDestination!!.id)
        val copy = nav(activity).currentBackStackEntry!!.arguments!!.getString("arg")!!
        // The argument is a copy with the same name in the app's files folder. Its 16 bytes match
        // what was written, which shows the content was copied and not just an empty file made.
        assertEquals(File(app.filesDir, captured.name).path, copy)
        assertEquals(16L, File(copy).length())
    }

    @Test
    fun wallpaperAlbumPicksAPictureToSet() {
        val a = addMedia(images, "Camera", "a.jpg", 1000)
        addMedia(images, "WhatsApp Images", "b.jpg", 2000)
        addMedia(images, "WhatsApp Images", "c.jpg", 3000)
        // Denying the permission here, after device() granted it, makes Add ask for it before
        // opening the album.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openMain()
        tap(withText(activity.window.decorView, "Wallpaper"))
        tap(activity.findViewById(R.id.btnAdd))
        // reading the pictures is asked first; the answer opens the album
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        assertEquals(R.id.albumWallpaperFragment, nav(activity).currentDestination!!.id)
        // the folder with the most pictures first
        assertEquals(listOf("All", "WhatsApp Ima...", "Camera"), folders(activity))

        tap(activity.findViewById(R.id.tvNext))
        assertEquals(app.getString(R.string.please_choose_1_photo), ShadowToast.getTextOfLatestToast())
        // indexOf finds a's position whatever the folder order. That index is also its row,
        // because the whole list is laid out.
        tap(row(activity, paths(activity).indexOf(a)))
        tap(activity.findViewById(R.id.tvNext))
        assertEquals(R.id.setWallPaperFragment, nav(activity).currentDestination!!.id)
        assertEquals(a, nav(activity).currentBackStackEntry!!.arguments!!.getString("arg"))

        // a picture of the device is set as it is: no download
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgDownload).visibility)
        tap(activity.findViewById(R.id.tvSet))
        // The set-as intent carries a provider uri for DCIM/Camera/a.jpg, under the provider's
        // camera path.
        assertEquals("content://com.dalrinex.batterymotion.provider/camera/a.jpg", Steps.setAs(activity)!!.data.toString())
    }
}
