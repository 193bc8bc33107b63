/*
 * Wraps the UMP consent information and the stored purchase flag. Three of its answers read the
 * same canRequestAds check, so they always agree.
 */
package app.ads

import android.content.Context
import app.purchase.isAdFree
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** What the consent state and the purchase state allow. */
class AdsLoader(private val context: Context) {
    /**
     * Fetched once, when the loader is made; canRequestAds reports its current state on each call.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Consent lets ads be requested. */
    fun canShowAds() = consentInformation.canRequestAds()

    /** Ads can be loaded without gathering consent first. */
    fun canLoad() = canShowAds()

    /** Consent is settled, so no form needs to be shown. */
    fun isReady() = canShowAds()

    /** The user bought premium, so no ads are shown. */
    fun isAdFree() = context.isAdFree()
}
