/*
 * Requests one runtime permission through the system permission activity and yields whether it was
 * granted. createIntent uses the same action and extra keys as the AndroidX permission contract.
 * getSynchronousResult returns true without launching anything when the permission is already
 * held, and parseResult reads the first grant code.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

/**
 * The album's result contracts, by kind: 0 asks for one permission and tells whether it was
 * granted (at once, with no request, when it already is).
 */
class GalleryContract(private val kind: Int) : ResultContract<String, Boolean>() {

    override fun createIntent(context: ComponentActivity, input: String): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    override fun getSynchronousResult(context: ComponentActivity, input: String): SynchronousResult<Boolean>? =
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            null
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or a missing intent counts as not granted.
        if (resultCode != Activity.RESULT_OK || intent == null) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // A missing or empty result array gives null from firstOrNull, which is not
        // PERMISSION_GRANTED, so the result is false.
        return grantResults?.firstOrNull() == PackageManager.PERMISSION_GRANTED
    }
}
