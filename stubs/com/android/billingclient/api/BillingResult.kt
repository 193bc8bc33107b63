// Stand-in for Play Billing's result: a response code (0 OK, 1 user cancelled, 8 not owned).
package com.android.billingclient.api

class BillingResult(@JvmField val a: Int) {
    val responseCode: Int
        get() = a
}

/** The renamed name of the same result. */
typealias m_2 = BillingResult
