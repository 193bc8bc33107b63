/*
 * Down takes the address's last path segment as the file name and downloads through fetchTo,
 * passing progress along. It then reports the saved path; an I/O failure is logged and nothing is
 * reported.
 */
package com.dalrinex.batterymotion.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * Downloads files into the app's files folder under their own name (App's sounds):
 * Down("…/sound/data/Magic.mp3") writes filesDir/Magic.mp3. Blocks, so it runs off the main thread.
 */
class DownloadManager(
    private val context: Context,
    private val obtainProgress: (Int) -> Unit,
    private val obtainDownloadComplete: (String) -> Unit,
) {
    fun Down(url: String) {
        // Uri.decode turns %20 into a space, so "My%20Song.mp3" is saved as "My Song.mp3".
        val file = File(context.filesDir, Uri.decode(url.substringAfterLast('/')))
        try {
            fetchTo(url, file, obtainProgress)
            obtainDownloadComplete(file.path)
        } catch (e: IOException) {
            Log.w("DownloadManager", "Download failed: $url", e)
        }
    }
}
