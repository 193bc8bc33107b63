/*
 * Handles the dismissal of the consent form. It logs any form error, then asks the consent
 * manager's AdsLoader whether ads may be shown and runs exactly one of the two callbacks. A null
 * error takes the same path, because the log uses safe calls.
 */
package app.ads

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissListener(
    private val consentManager: ConsentManager, private val onCanShowAds: () -> Unit,
    private val onDisableAds: () -> Unit,
): ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        Log.e(TAG, "showConsentFormInPlash FormError: ${formError?.errorCode}: ${formError?.message}")
        if (consentManager.adsLoader.canShowAds()) {
            Log.e(CMP_TAG, "showConsentForm canShowAds")
            onCanShowAds.invoke()
        } else {
            Log.e(CMP_TAG, "showConsentForm disableAds")
            onDisableAds.invoke()
        }
    }

    companion object {
        private const val TAG = "AdsLoader"
        private const val CMP_TAG = "CMP"
    }
}
