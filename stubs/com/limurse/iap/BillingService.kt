// Stand-in for the limurse iap billing service, on the Play Billing stand-in: once connected it
// tells its connection listeners (and StatusNotifier) and loads the details of its keys, whose
// prices go to the price task (DeferredTask kind 3); a purchase flow goes through the client,
// which answers "user cancelled"; a bought product goes to PurchaseUpdater. The app's runnables
// run on the main looper.
package com.limurse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.listeners.DeferredTask
import app.iap.PurchaseInfo
import app.iap.PurchaseUpdater
import app.iap.StatusNotifier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.h_2
import billing.ProductListBuilder
import iap.BillingClientConnectionListener
import iap.SubscriptionServiceListener
import v4.ProductParamsBuilder

class BillingService(
    val context: Context,
    private val nonConsumableKeys: List<String>?,
    private val consumableKeys: List<String>,
    private val subscriptionKeys: List<String>,
) : b_2(), PurchasesUpdatedListener {
    var key: String? = null
    var billingClient: f_2? = null
    var billingFlowInProcess = false
    private val details = HashMap<String, ProductDetails>()
    private val main = Handler(Looper.getMainLooper())
    private val connectionListeners = ArrayList<BillingClientConnectionListener>()
    private val subscriptionListeners = ArrayList<SubscriptionServiceListener>()

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    fun onConnected(result: BillingResult) {
        connectionListeners.forEach { it.onConnected(result.a == 0, result.a) }
        main.post(StatusNotifier(this, result.a == 0, result.a))
        if (result.a != 0) return
        query(nonConsumableKeys.orEmpty() + consumableKeys, "inapp")
        query(subscriptionKeys, BillingClient.ProductType.SUBS)
    }

    private fun query(keys: List<String>, type: String) {
        val products = keys.filter { it.isNotEmpty() }.map { a_2(it).apply { b = type }.a() }
        if (products.isEmpty()) return
        billingClient?.queryProductDetailsAsync(QueryProductDetailsParams(ProductListBuilder(products))) { _, list ->
            list.forEach { details[it.c] = it }
            val prices = details.mapValues { listOf(app.iap.ProductDetails(null, null, it.value.formattedPrice, null, null, null, null, null)) }
            main.post(DeferredTask(3, this, prices))
        }
    }

    override fun f(sku: String): Boolean = details.containsKey(sku)

    override fun g(activity: Activity, sku: String, type: String, accountId: String?, profileId: String?) {
        val product = details[sku] ?: return h("buy. Unknown SKU: $sku")
        val flow = h_2()
        flow.b = arrayListOf(ProductParamsBuilder(product).build())
        billingFlowInProcess = true
        billingClient?.g(activity, flow.a())
    }

    override fun h(message: String) {
        Log.e("BillingService", message)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        billingFlowInProcess = false
        if (result.a != 0 || purchases == null) return
        for (purchase in purchases) {
            val sku = purchase.c.optString("productId")
            val subscription = sku in subscriptionKeys
            if (subscription) subscriptionListeners.forEach { it.onSubscriptionPurchased(purchase) }
            val info = PurchaseInfo(purchase.b(), "", purchase.c.optBoolean("acknowledged"), subscription, null,
                purchase.c.toString(), context.packageName, 0, purchase.c().orEmpty(), purchase.signature, sku, null)
            main.post(PurchaseUpdater(this, info, false, if (subscription) 0 else 1))
        }
    }
}
