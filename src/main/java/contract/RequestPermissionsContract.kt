/*
 * Requests a set of runtime permissions and maps each one to whether it was granted. When every
 * permission is already held, the answer is given without launching the request.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

/**
 * A [ResultContract] that requests several permissions at once and reports whether each one
 * was granted.
 *
 * If all permissions specified in the input are already granted, the result is available
 * without launching the request.
 */
public class RequestPermissionsContract : ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request succeeds at once with an empty map.
        if (input.isEmpty()) return SynchronousResult(emptyMap<String, Boolean>())
        // If even one permission is missing, null is returned so that the whole set is requested.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        val statuses = if (allGranted) {
            input.associateWith { true }
        } else {
            return null
        }
        return SynchronousResult(statuses)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or empty result gives an empty map, not a map of denials.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
            ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        // `zip` stops at the shorter array, so three names with two results give two entries, and
        // a repeated name keeps its last result.
        return permissions.zip(grantResults.map { result ->
            result == PackageManager.PERMISSION_GRANTED
        }).toMap()
    }
}
