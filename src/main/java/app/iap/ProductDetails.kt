/*
 * Holds one product's store details: display strings, a numeric price with its currency, and
 * optional subscription billing fields, all nullable.
 */
package app.iap

data class ProductDetails(
    val title: String?,
    val description: String?,
    val price: String?,
    val priceAmount: Double?,
    val priceCurrencyCode: String?,
    val billingCycleCount: Int?,
    val billingPeriod: String?,
    val recurrenceMode: Int?,
)
