/*
 * Only logs the result. path or uri may be null, as when a scan fails, and is then printed as
 * null.
 */
package app.album

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Reports a camera capture's scan into the media store (kind 0 the animation album, 1 the wallpaper album). */
class MediaScanListener(private val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("MediaScan", "album $kind: $path is $uri")
    }
}
