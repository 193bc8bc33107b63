/*
 * Because it is created enabled, it takes every Back press while registered; a kind other than 3
 * does nothing, so Back is swallowed.
 */
package callback

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.dialog.ExitDialog
import com.dalrinex.batterymotion.ui.MainActivity

/**
 * The app's back-press callbacks, by kind. Kind 3 is MainActivity's: Back leaves an inner screen,
 * and on the top screen opens ExitDialog (added after the nav host's, this callback is asked first).
 */
class BackPressCallback(private val target: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> {
                val activity = target as MainActivity
                // popBackStack returns false only when there is nothing left to pop, so the exit
                // dialog appears on the top screen and any other screen just goes back.
                if (!Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()) ExitDialog(activity).show()
            }
        }
    }
}
