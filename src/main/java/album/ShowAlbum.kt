/*
 * Picks the one read permission that matches the device's Android version and leaves the rest of
 * the decision to askFor.
 */
package album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import permissions.askFor

/**
 * Opens the album ([onGranted]) when the device's pictures may be read; else asks for that through
 * [permissionLauncher], or, once the user has refused it, opens the app's settings through [settingsLauncher].
 */
fun Activity.showAlbum(
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    settingsLauncher: ActivityResultLauncher<Intent>,
    onGranted: () -> Unit,
) {
    // From Android 13 (TIRAMISU) pictures need READ_MEDIA_IMAGES; older versions use
    // READ_EXTERNAL_STORAGE.
    val read = arrayOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // The same array is launched, so the request asks for exactly what was checked.
    askFor(read, { permissionLauncher.launch(read) }, settingsLauncher, onGranted)
}
