// Stand-in for the Google Mobile Ads request and size types (AdRequest, AdSize).
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle

open class AdRequest internal constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this

        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    /**
     * The adaptive size keeps a fixed height here, where the SDK adapts the height to the device.
     */
    companion object {
        /** An anchored banner of the given width in dp and the standard banner height of 50 dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
