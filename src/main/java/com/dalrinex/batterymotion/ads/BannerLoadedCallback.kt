package com.dalrinex.batterymotion.ads

import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Holds no state, so one shared object serves every banner load.
 */
object BannerLoadedCallback : (AdManagerAdView) -> Unit {
    override fun invoke(adView: AdManagerAdView) {
        // Nothing to do once the banner has loaded.
    }
}
