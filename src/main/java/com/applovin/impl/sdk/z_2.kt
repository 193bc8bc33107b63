package com.applovin.impl.sdk

import app.analytics.PredictionEvents

/**
 * Kind 14: loads the prediction event settings on the SDK's executor (PredictionEvents.fetchSettings).
 */
class z_2(val kind: Int) : Runnable {
    override fun run() {
        PredictionEvents.loadSettings()
    }
}
