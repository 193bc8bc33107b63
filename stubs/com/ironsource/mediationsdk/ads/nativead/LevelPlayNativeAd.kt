// Stand-in for the IronSource (LevelPlay) native ad: its step d does nothing because the
// stand-in SDK loads no LevelPlay ads.
package com.ironsource.mediationsdk.ads.nativead

class LevelPlayNativeAd {
    companion object {
        @JvmStatic
        fun d(ad: LevelPlayNativeAd) {}
    }
}
