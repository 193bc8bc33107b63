// Stand-in for reCAPTCHA: an action and the client that executes it into a token.
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

/**
 * Carries no action name, unlike the SDK's RecaptchaAction.
 */
class RecaptchaAction

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
