// Stand-in for the Vungle ads SDK's ad loader (BaseAdLoader, d_2): its steps do nothing because the
// stand-in SDK loads no ads.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.m_2

open class BaseAdLoader {
    companion object {
        @JvmStatic
        fun a(loader: BaseAdLoader) {}
    }
}

object d_2 {
    @JvmStatic
    fun b(loader: BaseAdLoader, request: m_2) {}
}
