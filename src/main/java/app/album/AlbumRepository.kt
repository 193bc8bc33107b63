/*
 * Both lists come from one query of the file path column, newest modified first. Paths are grouped
 * by parent folder, keeping the date order inside each group and the order in which folders first
 * appear.
 */
package app.album

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import model.AlbumGroup

/** The device's pictures and videos from the media store, grouped by their folder. */
class AlbumRepository(private val context: Context) {

    fun getAlbums(): List<AlbumGroup> = group(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    fun groupVideo(): List<AlbumGroup> = group(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    private fun group(uri: Uri): List<AlbumGroup> {
        val paths = ArrayList<String>()
        context.contentResolver.query(
            uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                // Rows with a null path are skipped.
                cursor.getString(data)?.let { paths.add(it) }
            }
        }
        // For /sdcard/DCIM/a.jpg the folder key is /sdcard/DCIM and the group's name is DCIM.
        return paths.groupBy { File(it).parent.orEmpty() }.map { (folder, files) -> AlbumGroup(File(folder).name, files) }
    }
}
