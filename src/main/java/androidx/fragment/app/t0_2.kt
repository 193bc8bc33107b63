package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.dalrinex.batterymotion.base.dialog.ExitDialog
import com.dalrinex.batterymotion.ui.MainActivity

/**
 * The app's back-press callbacks, by kind. Kind 3 is MainActivity's: Back opens ExitDialog.
 */
class t0_2(private val target: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> ExitDialog(target as MainActivity).show()
        }
    }
}
