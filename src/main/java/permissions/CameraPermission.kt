package permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runs [onGranted] when the camera may be used; else asks for it through [permissionLauncher], or,
 * once the user has refused it, opens the app's settings through [settingsLauncher].
 */
fun Activity.checkCameraPermission(
    permissionLauncher: ActivityResultLauncher<String>,
    settingsLauncher: ActivityResultLauncher<Intent>,
    onGranted: () -> Unit,
) = askFor(arrayOf(Manifest.permission.CAMERA), { permissionLauncher.launch(Manifest.permission.CAMERA) }, settingsLauncher, onGranted)

internal fun Activity.askFor(
    permissions: Array<String>,
    request: () -> Unit,
    settingsLauncher: ActivityResultLauncher<Intent>,
    onGranted: () -> Unit,
) {
    when {
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED } -> onGranted()
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> settingsLauncher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
        else -> request()
    }
}
