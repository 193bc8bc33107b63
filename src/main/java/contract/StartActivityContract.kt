package contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * A [ResultContract] that launches the given [Intent] as is and wraps the result code and the
 * returned intent in an [ActivityResult].
 */
public class StartActivityContract : ResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        // The caller's intent is launched unchanged; no action or extras are added.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is passed through unchecked, so a cancelled launch still yields an
        // ActivityResult.
        return ActivityResult(resultCode, intent)
    }
}
