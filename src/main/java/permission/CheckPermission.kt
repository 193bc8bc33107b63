package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runs [onGranted] when the app may read audio files; otherwise asks for that permission through
 * [request], or, once the user has refused it, opens the app's settings through [settings].
 */
fun Activity.checkPermission(
    request: ActivityResultLauncher<Array<String>>,
    settings: ActivityResultLauncher<Intent>,
    onGranted: () -> Unit
) {
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    when {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> onGranted()
        shouldShowRequestPermissionRationale(permission) -> settings.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
        else -> request.launch(arrayOf(permission))
    }
}
