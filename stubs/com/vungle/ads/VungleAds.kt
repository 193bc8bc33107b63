// Stand-in for the Vungle (Liftoff) ads SDK entry point (VungleAds, InitializationListener,
// VungleError): initialisation succeeds at once.
package com.vungle.ads

import android.content.Context

object VungleAds {
    @JvmStatic
    fun init(context: Context, appId: String, callback: InitializationListener) = callback.onSuccess()
}

interface InitializationListener {
    fun onSuccess()

    fun onError(vungleError: VungleError)
}

open class VungleError(message: String?) : Exception(message)
