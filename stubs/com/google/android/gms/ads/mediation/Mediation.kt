// Stand-in for the Google Mobile Ads mediation types that adapters receive
// (MediationAdLoadCallback, MediationAppOpenAdConfiguration).
package com.google.android.gms.ads.mediation

/**
 * Declares no onSuccess or onFailure, which the SDK's callback has.
 */
interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT>

class MediationAppOpenAdConfiguration
