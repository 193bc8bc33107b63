// Stand-in for the Google Mobile Ads SDK entry point (MobileAds, RequestConfiguration):
// initialisation completes at once; the request configuration is accepted.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls the listener before initialize returns, where the SDK calls it once its adapters
        // have finished starting.
        listener.onInitializationComplete(
            InitializationStatus(
                mapOf(MobileAds::class.java.name to AdapterStatus(AdapterStatus.State.READY, "Stand-in", 0))
            )
        )
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        // The stand-in serves no real ads, so test device ids change nothing.
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        fun setTestDeviceIds(testDeviceIds: List<String>?) = this

        fun build() = RequestConfiguration()
    }
}
