// Stand-in for Play Billing's purchase: its JSON (c), its token (c()) and its state (b(): 1
// purchased).
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(originalJson: String, val signature: String) {
    @JvmField
    val c = JSONObject(originalJson)

    fun b(): Int = c.optInt("purchaseState")

    fun c(): String? = c.optString("purchaseToken").ifEmpty { null }
}
