/*
 * Subclasses the app-open base for the Vungle adapter and passes the configuration, load callback
 * and factory straight to the base constructor.
 */
package adapters.vungle

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.c_2
import appopen.AppOpenAdBase
import factory.VungleFactory

class VungleAppOpenAd(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    vungleFactory: VungleFactory
) : AppOpenAdBase(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory) {

    /**
     * Returns null for every configuration, so this class gives the base no ad unit ID.
     */
    override fun getAdUnitId(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? = null

    override fun onAdPrepared(ad: c_2?, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) { }
}
