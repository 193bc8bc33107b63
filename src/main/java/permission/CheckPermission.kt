package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import permissions.askFor

/**
 * Runs [onGranted] when the app may read audio files; otherwise asks for that permission through
 * [request], or, once the user has refused it, opens the app's settings through [settings].
 */
fun Activity.checkPermission(
    request: ActivityResultLauncher<Array<String>>,
    settings: ActivityResultLauncher<Intent>,
    onGranted: () -> Unit
) {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    askFor(arrayOf(permission), { request.launch(arrayOf(permission)) }, settings, onGranted)
}
