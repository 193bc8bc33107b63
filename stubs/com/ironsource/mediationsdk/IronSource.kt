// Stand-in for the IronSource (LevelPlay) SDK entry point: initialisation completes at once.
package com.ironsource.mediationsdk

import android.content.Context
import com.ironsource.mediationsdk.sdk.InitializationListener

object IronSource {
    @JvmStatic
    fun init(context: Context, appKey: String, listener: InitializationListener) = listener.onInitializationComplete()
}
