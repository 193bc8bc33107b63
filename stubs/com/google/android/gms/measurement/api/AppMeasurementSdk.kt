// Stand-in for the measurement SDK: accepts event listeners; it sends nothing, so they never fire.
package com.google.android.gms.measurement.api

import android.os.Bundle

class AppMeasurementSdk {
    fun registerOnMeasurementEventListener(listener: OnEventListener) {
    }

    interface OnEventListener {
        fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long)
    }
}
