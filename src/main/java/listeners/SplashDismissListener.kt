package listeners

/** The splash ad's closing step: runs the splash's onDismiss. */
class SplashDismissListener(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
