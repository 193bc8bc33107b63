// Stand-in for the Adjust attribution SDK (Adjust, AdjustConfig, AdjustAdRevenue, LogLevel): accepts
// the calls and sends nothing.
package com.adjust.sdk

import android.content.Context

object Adjust {
    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {}

    @JvmStatic
    fun trackAdRevenue(adjustAdRevenue: AdjustAdRevenue) {}
}

class AdjustConfig(context: Context, appToken: String, environment: String) {
    fun setLogLevel(logLevel: LogLevel) {}

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

enum class LogLevel { WARN }

class AdjustAdRevenue(source: String) {
    var adRevenueUnit: String? = null

    fun setRevenue(revenue: Double, currency: String) {}
}
