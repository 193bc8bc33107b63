// Stand-in for Play Billing's listener interfaces.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

/** Product details response (renamed). */
fun interface v_2 {
    fun b(billingResult: m_2, queryDetailsList: ArrayList<t_2>)
}

/** Purchases response (renamed). */
fun interface u_2 {
    fun a(billingResult: m_2, list: List<Purchase>)
}
