// Stand-in for pieces of the Vungle ads SDK (BaseAd, a0_2, c_2, j_2): the types that the
// app's runnables hand on, and their steps, which do nothing because the stand-in SDK loads no ads.
package com.vungle.ads

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

open class BaseAd {
    companion object {
        @JvmStatic
        fun b(ad: BaseAd) {}
    }
}

class a0_2

class c_2

object j_2 {
    @JvmStatic
    fun c(executor: VungleThreadPoolExecutor) {}
}
