package app.ads

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ub.ConsentCallback
import java.io.Serializable

class ConsentManager(application: Application) {
    /**
     * Consent state and the ads loader both come from the application context, so neither holds an
     * activity.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(application)
    val adsLoader: AdsLoader = AdsLoader(application)

    companion object {
        // @Volatile makes a write to instance visible to other threads immediately.
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(application: Application): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(application).also { instance = it }
            }
    }
    var initialized = false

    /**
     * Updates the consent information, shows the consent form when it is required, then runs
     * onCanShowAds, or onDisableAds when consent does not allow ads.
     */
    fun gather(activity: Activity, onCanShowAds: () -> Unit, onDisableAds: () -> Unit) {
        val onDialogCmpShowing = object : () -> Unit, Serializable {
            override fun invoke() {}
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentCallback(this, onCanShowAds, activity, onDialogCmpShowing, onDisableAds),
        ) { formError ->
            ConsentDismissListener(this, onCanShowAds, onDisableAds).onConsentFormDismissed(formError)
        }
    }

    /** Shows the consent form when it is required; its dismissal decides between the two steps. */
    fun checkToShowAdsInter(
        activity: Activity, onDialogCmpShowing: () -> Unit, onCanShowAds: () -> Unit, onDisableAds: () -> Unit,
    ) {
        onDialogCmpShowing()
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity, ConsentDismissListener(this, onCanShowAds, onDisableAds)
        )
    }
}
