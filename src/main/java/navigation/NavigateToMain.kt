package navigation

import android.app.Activity
import com.dalrinex.batterymotion.ui.MainActivity

/** Opens the main screen and closes this one. */
fun Activity.navigateToMain() {
    MainActivity.start(this)
    finish()
}
