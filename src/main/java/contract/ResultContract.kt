package contract

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * Describes how an activity is started for a result: builds the launch [Intent] from an
 * [input][I] and turns the returned result code and [Intent] into an [output][O].
 *
 * @param I type of the input required to execute the contract.
 * @param O type of the output produced by this contract.
 */
public abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {

    /**
     * Creates the intent that starts the activity.
     */
    public abstract fun createIntent(
        context: ComponentActivity,
        input: I,
    ): Intent

    /**
     * Converts the result code and the returned intent into the structured output.
     */
    public abstract override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): O

    /**
     * Returns a result that is already known without launching the activity.
     *
     * By default this method returns `null` which means that the activity has to be launched.
     */
    public open fun getSynchronousResult(
        context: ComponentActivity,
        input: I,
    ): SynchronousResult<O>? = null

    // The activity's result registry launches through these, with the activity as context.
    override fun createIntent(context: Context, input: I): Intent = createIntent(context as ComponentActivity, input)

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        getSynchronousResult(context as ComponentActivity, input)
}
