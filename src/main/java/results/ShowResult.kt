package results

/**
 * The closing step of AppOpenAdManager.showAdIfAvailable: App hides its own loading dialog, so
 * nothing is left to do when the ad closes.
 */
class ShowResult : () -> Unit {
    override fun invoke() {
    }
}
