/*
 * Click handler for the language screen, where the action code chooses the behaviour: 0 closes the
 * activity, and any other value applies the selected language. Applying compares the stored
 * "language_code" preference with the selected code. If they match and the screen was not opened
 * from splash, the activity just finishes. Otherwise it sets BaseActivity.locale, opens the intro
 * or main screen, finishes the task's activities and saves the new code and name.
 */
package app.language

import android.content.Context
import android.content.Intent
import android.view.View
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.intro.IntroActivity
import com.dalrinex.batterymotion.ui.language.LanguageActivity
import java.util.Locale

class LanguageClickListener(val activity: LanguageActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                val newLanguage = activity.getSharePreference()
                    .sharedPreferences.getString("language_code", null)
                // For example, stored "en" and selected "en" with no splash finishes at once. A
                // launch from splash always goes on to restart, even when the code is unchanged.
                val isSaveValue =
                    (newLanguage == activity.selectedLanguage.code && !activity.isFromSplash)
                if (isSaveValue) {
                    activity.finish()
                } else {
                    val newCode = activity.selectedLanguage.code
                    val isSplash = activity.isFromSplash
                    // The static locale is set before the next screen is started.
                    BaseActivity.locale = Locale(newCode)
                    val intent: Intent = if (isSplash) {
                        val isFirstOpen = activity.getSharedPreferences(
                            "com.example.phonecharginganimation",
                            Context.MODE_PRIVATE
                        )
                            .getBoolean("IS_FIRST_OPEN_2", true)
                        if (isFirstOpen) Intent(activity, IntroActivity::class.java) else Intent(
                            activity,
                            MainActivity::class.java
                        )
                    } else {
                        Intent(activity, MainActivity::class.java)
                    }
                    activity.startActivity(intent)
                    // This finishes this activity and those below it in the task that share its
                    // affinity, so going back does not return to the old-language screens.
                    activity.finishAffinity()
                    // The preferences are written after the screen switch is requested, but still
                    // inside this click callback, which runs on the main thread before the new
                    // activity is created.
                    activity.getSharePreference().putStringPref("language_code", activity.selectedLanguage.code)
                    activity.getSharePreference().putStringPref("language_name", activity.selectedLanguage.name)
                }
            }
        }
    }
}
