// Stand-in for the IronSource (LevelPlay) SDK's initialisation listener.
package com.ironsource.mediationsdk.sdk

fun interface InitializationListener {
    fun onInitializationComplete()
}
