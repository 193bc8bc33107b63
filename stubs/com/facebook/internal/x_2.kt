// Stand-in for the Facebook SDK's shrunk app-settings manager (x_2) and app settings (w_2): h queries
// the served FetchedAppSettingsManager; k is the suggested-events setting (JSON).
package com.facebook.internal

object x_2 {
    fun h(applicationId: String, forceRequery: Boolean): w_2? =
        FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery)?.let { w_2(it.suggestedEventsSetting) }
}

class w_2(val k: String?)
