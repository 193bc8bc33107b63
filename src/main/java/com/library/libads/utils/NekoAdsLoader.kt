/*
 * Constructing it starts MobileAds initialisation with an AdsInitListener. consentManager is
 * lateinit, so it must be assigned before it is read.
 */
package com.library.libads.utils

import android.app.Application
import app.ads.AdsInitListener
import app.ads.ConsentManager
import com.google.android.gms.ads.MobileAds

/** The ad library's start: initialises the ads SDK; App hands it the consent manager. */
class NekoAdsLoader(val application: Application) {
    lateinit var consentManager: ConsentManager

    init {
        MobileAds.initialize(application, AdsInitListener())
    }
}
