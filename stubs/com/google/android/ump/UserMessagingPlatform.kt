// Stand-in for Google's User Messaging Platform (UserMessagingPlatform, ConsentInformation,
// ConsentRequestParameters, ConsentForm, FormError): as on a first run, ads can't be requested
// until the consent info is updated; the update succeeds at once (kept in the app's preferences),
// after which ads can be requested, and no form is required, so none is shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = object : ConsentInformation {
        private val state = context.applicationContext.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // Never calls onFailure and makes no request, unlike the UMP SDK, whose update fetches
            // the consent status and can fail.
            state.edit().putBoolean("updated", true).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }

        override fun canRequestAds() = state.getBoolean("updated", false)

        // Fixed at NOT_REQUIRED; the UMP SDK sets it from the update and starts at UNKNOWN.
        override val privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
    }

    /** No form is required, so the listener hears at once that the (unshown) form closed without error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
