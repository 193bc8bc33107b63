/*
 * Reacts to billing connection events for the coin-buying activity. When setup ends with `a` equal
 * to 0, it builds one "inapp" entry per id in `productIds` and queries their details
 * asynchronously, with the reply going to a `BuyCoinListener`. On disconnect it reconnects with a
 * fresh listener, so setup and the query run again after each reconnect.
 */
package app.iap.listeners

import billing.ProductListBuilder
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.a_2
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import com.dalrinex.batterymotion.ui.iap.BuyCoinListener

class BillingSetupListener(
    private val activity: BuyCoinActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // For any other value of `a`, no query is made and nothing retries here.
        if (billingResult.a == 0) {
            // Every product id is queried as an in-app product
            val productList =
                activity.productIds.map { productId ->
                    val productBuilder = a_2(null)
                    productBuilder.a = productId
                    productBuilder.b = "inapp"
                    productBuilder.a()
                }
            val billingclient = activity.billingClient
            val builder = ProductListBuilder(null)
            builder.setProductList(productList)
            val params = QueryProductDetailsParams(builder)
            // The `?.` call skips the query if the activity has no billing client.
            billingclient?.queryProductDetailsAsync(params, BuyCoinListener(activity))
        }
    }

    override fun onBillingServiceDisconnected() {
        val billingclient = activity.billingClient
        billingclient?.startConnection(BillingSetupListener(activity))
    }
}
