// Stand-in for the Play Billing client's implementation (renamed). Answers come on the main
// looper, as the real client's do: the connection succeeds; product details are those of
// stubs/billing-products.properties (id = product type, formatted price) that match the query;
// owned purchases are those a test granted with grantPurchase (none otherwise); a purchase flow
// answers USER_CANCELED (1), so nothing is ever paid here; its product is kept in lastFlowProduct.
package com.android.billingclient.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Properties
import org.json.JSONObject

class f_2(private val listener: PurchasesUpdatedListener?) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())

    override fun startConnection(listener: BillingClientStateListener) = d(listener)

    fun d(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(BillingResult(0)) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: v_2) {
        val found = params.productList.mapNotNullTo(ArrayList()) { product ->
            products[product.productId]?.takeIf { it.productType == product.productType }
        }
        main.post { listener.b(BillingResult(0), found) }
    }

    fun c(params: QueryPurchasesParams, listener: u_2) {
        val owned = synchronized(purchases) {
            // A granted purchase is returned only when the file lists its product under the
            // queried type.
            purchases.filter { products[it.c.optString("productId")]?.productType == params.productType }
        }
        main.post { listener.a(BillingResult(0), owned) }
    }

    /** Acknowledges the owned purchase with the token in params.a; 8 (item not owned) otherwise. */
    fun e(params: b_2, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(purchases) { purchases.firstOrNull { it.c() == params.a } }
        purchase?.c?.put("acknowledged", true)
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(if (purchase != null) 0 else 8)) }
    }

    fun g(activity: Activity, params: BillingFlowParams): BillingResult {
        lastFlowProduct = params.productDetailsParamsList.firstOrNull()?.productDetails?.c
        val result = BillingResult(1)
        main.post { listener?.onPurchasesUpdated(result, null) }
        return result
    }

    companion object {
        private val products: Map<String, ProductDetails> by lazy {
            val file = Properties()
            // Without the file there are no products, so both details and purchases queries come
            // back empty, while Play Billing answers from the store.
            File("stubs/billing-products.properties").takeIf { it.exists() }?.reader()?.use { file.load(it) }
            file.stringPropertyNames().associateWith { id ->
                val (type, price) = file.getProperty(id).split(',').map { it.trim() }
                val offer = if (type == "inapp") ProductDetails.OneTimePurchaseOfferDetails(price, null) else null
                ProductDetails(id, type, price, offer)
            }
        }
        private val purchases = ArrayList<Purchase>()

        /** The product of the last purchase flow launched (a test reads and resets it). */
        @JvmStatic
        var lastFlowProduct: String? = null

        /** For tests only: the user now owns productId, purchased and not yet acknowledged. */
        @JvmStatic
        fun grantPurchase(productId: String): Purchase {
            val json = JSONObject().put("productId", productId).put("purchaseToken", "token-$productId-${purchases.size}")
                .put("purchaseState", 1).put("acknowledged", false)
            return Purchase(json.toString(), "").also { synchronized(purchases) { purchases.add(it) } }
        }

        /** For tests only: the user owns nothing again. */
        @JvmStatic
        fun revokePurchases() = synchronized(purchases) { purchases.clear() }
    }
}
