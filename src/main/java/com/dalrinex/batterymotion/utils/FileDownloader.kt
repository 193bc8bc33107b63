/*
 * download names the file after the address's last segment and fetches it on the IO dispatcher.
 * Back on the caller's context, it either tells onCompleted and then the DownloadCallback, or
 * hands a DownloadError to that listener.
 */
package com.dalrinex.batterymotion.utils

import android.content.Context
import android.net.Uri
import app.battery.DownloadCallback
import downloader.DownloadError
import downloader.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Downloads a picture or an animation into the app's files folder: download(url) { path } calls
 * back with the local path once the file is complete. A failed download calls nothing back.
 */
class FileDownloader(
    private val context: Context,
    private val onProgress: (Int) -> Unit,
    private val onCompleted: (String) -> Unit,
) {
    suspend fun download(url: String, callback: (String) -> Unit) {
        val file = File(context.filesDir, Uri.decode(url.substringAfterLast('/')))
        val listener: DownloadListener = DownloadCallback(this, file.path, callback)
        // Only the blocking fetch moves to Dispatchers.IO; the result comes back as a value, so
        // the callbacks below run on the coroutine's own dispatcher.
        val error = withContext(Dispatchers.IO) {
            try {
                fetchTo(url, file, onProgress)
                null
            } catch (e: Exception) { // an I/O error, or a path that is no address (a picked local file)
                DownloadError(e.message)
            }
        }
        if (error == null) {
            // onCompleted runs before the listener, so whatever it does with the path is done
            // first.
            onCompleted(file.path)
            listener.onDownloadComplete()
        } else {
            listener.onError(error)
        }
    }
}
