// Stand-in for Play Billing's product details: the product id (c), its type, the formatted price
// of its offer (one-time or subscription) and, for one-time products, the offer with that price
// (a) and its offer token (d, none here).
package com.android.billingclient.api

class ProductDetails(
    @JvmField val c: String,
    val productType: String,
    val formattedPrice: String,
    private val offer: OneTimePurchaseOfferDetails?,
) {
    fun a(): OneTimePurchaseOfferDetails? = offer

    class OneTimePurchaseOfferDetails(@JvmField val a: String, @JvmField val d: String?)
}

/** The renamed name of the same details. */
typealias t_2 = ProductDetails
