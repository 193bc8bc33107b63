// Stand-in for pieces of the Vungle ads SDK (VungleInitializer, VungleInternal, f_2, g_2):
// the types that the app's tasks hand on, and their steps, which do nothing because the stand-in SDK
// loads no ads.
package com.vungle.ads.internal

import com.vungle.ads.VungleError
import com.vungle.ads.a0_2

class VungleInitializer {
    companion object {
        @JvmStatic
        fun c(initializer: VungleInitializer, error: VungleError) {}
    }
}

object VungleInternal {
    @JvmStatic
    fun a(ad: a0_2, placement: Any?) {}
}

class g_2

object f_2 {
    @JvmStatic
    fun e(banner: g_2, error: VungleError) {}
}
