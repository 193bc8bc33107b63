package contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * A [ResultContract] which receives an [IntentSenderRequest] and puts it into the [Intent]
 * used for the launch.
 */
public class StartIntentSenderContract :
    ResultContract<IntentSenderRequest, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: IntentSenderRequest): Intent {
        // The request travels as an extra on an action-only intent; the context is not used.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is not checked, so cancelled results are returned as they are.
        return ActivityResult(resultCode, intent)
    }
}
