// Stand-in for Vungle ads SDK util types (h_2, q_2): their steps do nothing because the
// stand-in SDK keeps no configuration and emits no events.
package com.vungle.ads.internal.util

import android.content.Context

class h_2 {
    companion object {
        @JvmStatic
        fun a(context: Context, config: h_2) {}

        @JvmStatic
        fun b(config: h_2) {}
    }
}

object q_2 {
    @JvmStatic
    fun a(emitter: String, callback: Any?) {}

    @JvmStatic
    fun b(emitter: String, callback: Any?) {}
}
