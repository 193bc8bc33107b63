// Stand-in for the Adjust attribution SDK (Adjust, AdjustConfig, AdjustAdRevenue, LogLevel): accepts
// the calls and sends nothing; keeps the last ad revenue it was given (lastAdRevenue).
package com.adjust.sdk

import android.content.Context

object Adjust {
    @JvmStatic
    var lastAdRevenue: AdjustAdRevenue? = null

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {}

    @JvmStatic
    fun trackAdRevenue(adjustAdRevenue: AdjustAdRevenue) {
        lastAdRevenue = adjustAdRevenue
    }
}

class AdjustConfig(context: Context, appToken: String, environment: String) {
    /**
     * Ignores the level, unlike the Adjust SDK, which sets how much it logs.
     */
    fun setLogLevel(logLevel: LogLevel) {}

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

enum class LogLevel { WARN }

class AdjustAdRevenue(source: String) {
    var adRevenueUnit: String? = null
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}
