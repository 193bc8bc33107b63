/*
 * Only a read grant on the content Uri goes to the picked app; the file path itself is never sent.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Hands the picture [file] to the system's "set as" chooser (wallpaper, contact photo...) through the app's FileProvider. */
fun Context.openFile(file: File) {
    // The authority must match the app's declared FileProvider, packageName plus ".provider"; a
    // file outside its paths makes this throw.
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val intent = Intent(Intent.ACTION_ATTACH_DATA)
        .setDataAndType(uri, "image/*")
        .putExtra("mimeType", "image/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}
