/*
 * Adapts a DownloadListener to a Kotlin callback. On completion it passes the stored path to
 * callback. On error it only logs the reason, so callback does not run.
 */
package app.battery

import android.util.Log
import downloader.DownloadError
import com.dalrinex.batterymotion.utils.FileDownloader
import downloader.DownloadListener

class DownloadCallback(
    val owner: FileDownloader,
    val path: String,
    val callback: (String) -> Unit,
) : DownloadListener {
    override fun onDownloadComplete() {
        callback.invoke(path)
        Log.d("TAG", "onDownloadComplete: ")
    }

    override fun onError(error: DownloadError) {
        Log.d("TAG", "onError: ${error.reason}")
    }
}
