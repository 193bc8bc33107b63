// Stand-in for the Vungle mediation adapter's app-open ad base: holds the configuration, the
// load callback and the factory; a subclass gives the ad unit id and handles a prepared ad. No ads are
// loaded here.
package appopen

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.c_2
import factory.VungleFactory

abstract class AppOpenAdBase(
    val mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    val mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    val vungleFactory: VungleFactory,
) {
    abstract fun getAdUnitId(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String?

    abstract fun onAdPrepared(ad: c_2?, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration)
}
