/*
 * Invoking it does nothing and returns Unit, so it fits wherever a closing step must be passed.
 */
package callback

/**
 * The closing step of App's foreground interstitial (MaxInterstitialManager.showAd): App hides its
 * own loading dialog, so nothing is left to do when the ad closes.
 */
class AdShowListener : () -> Unit {
    override fun invoke() {
    }
}
