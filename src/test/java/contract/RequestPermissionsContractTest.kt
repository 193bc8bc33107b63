/*
 * Checks RequestPermissionsContract through the ActivityResultContract interface, on a plain
 * ComponentActivity under a bare Application. Without grants there is no synchronous result, so a
 * request would have to be launched. Once every permission is granted, the result comes at once
 * and maps each permission to true. parseResult pairs the grant array in the returned intent with
 * the requested permissions by position, and a cancelled result gives an empty map.
 */
package contract

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestPermissionsContractTest {

    @Test
    fun answersAtOnceOnlyWhenAllAreGrantedAndParsesTheGrants() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As the activity's result registry sees it.
        val contract: ActivityResultContract<Array<String>, Map<String, Boolean>> = RequestPermissionsContract()
        val permissions = arrayOf(READ_EXTERNAL_STORAGE, CAMERA)

        assertNull(contract.getSynchronousResult(activity, permissions))
        shadowOf(activity.application).grantPermissions(*permissions)
        assertEquals(mapOf(READ_EXTERNAL_STORAGE to true, CAMERA to true), contract.getSynchronousResult(activity, permissions)!!.value)

        // The grant results are added to the request intent itself, so the permission names that
        // parseResult keys the map by also come from that intent.
        val returned = contract.createIntent(activity, permissions).putExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED),
        )
        assertEquals(mapOf(READ_EXTERNAL_STORAGE to true, CAMERA to false), contract.parseResult(Activity.RESULT_OK, returned))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, returned))
    }
}
