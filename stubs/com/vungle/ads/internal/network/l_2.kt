// Stand-in for a Vungle ads SDK network type: its step does nothing (no network here).
package com.vungle.ads.internal.network

class l_2 {
    companion object {
        @JvmStatic
        fun b(persister: l_2, value: String) {}
    }
}
