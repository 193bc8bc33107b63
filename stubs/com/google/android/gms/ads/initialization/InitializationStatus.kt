// Stand-in for the Google Mobile Ads initialisation types (OnInitializationCompleteListener,
// InitializationStatus, AdapterStatus).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

class AdapterStatus(val initializationState: State, val description: String, val latency: Int) {
    /**
     * Only READY here; the SDK also has NOT_READY.
     */
    enum class State { READY }
}
