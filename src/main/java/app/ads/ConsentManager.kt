package app.ads

import android.app.Application
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(application: Application) {
    /**
     * Consent state and the ads loader both come from the application context, so neither holds an
     * activity.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(application)
    val adsLoader: AdsLoader = AdsLoader(application)

    companion object {
        // @Volatile makes a write to instance visible to other threads immediately.
        @Volatile
        private var instance: ConsentManager? = null

    }
    var initialized = false
}
