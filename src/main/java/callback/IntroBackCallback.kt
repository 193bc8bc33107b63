/*
 * It is enabled from the start, so it consumes Back for as long as it stays registered.
 */
package callback

import androidx.activity.OnBackPressedCallback

/** Back on the intro does nothing: the intro is left through Next. */
class IntroBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
