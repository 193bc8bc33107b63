/*
 * Creates a billing service for the given product key lists and starts its connection to the Play
 * Billing client as soon as the connector is constructed. Kotlin runs property initializers and
 * init blocks in declaration order, so connector must stay declared above the init block that
 * configures it. Callers then reach the service through getBillingService or a, and subscribe
 * starts a subscription purchase through it.
 */
package app.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.limurse.iap.BillingConnectionCallback
import com.limurse.iap.BillingService
import com.limurse.iap.b_2

class IapConnector(
    context: Context,
    nonConsumableKeys: List<String>?,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
) {

    /**
     * The application context is preferred so the service does not hold on to an Activity; the
     * passed context is used only when applicationContext is null.
     */
    val connector: BillingService = BillingService(
        context.applicationContext ?: context,
        nonConsumableKeys,
        consumableKeys,
        subscriptionKeys
    )

    init {
        (getBillingService() as BillingService).apply {
            key = null
            // The service itself is registered as the purchases listener, so purchase updates from
            // this client are delivered to it.
            val client = BillingClient.newBuilder(this.context)
                .setListener(this)
                .enablePendingPurchases().build()
            billingClient = client
            client.startConnection(BillingConnectionCallback(this))
        }
        (getBillingService() as BillingService).billingFlowInProcess = true
    }

    fun getBillingService(): IBillingService {
        val connector = this.connector
        if (connector == null) {
            throw RuntimeException("Call IapConnector to initialize billing service")
        }
        return connector
    }

    /** The billing service under its renamed name (app.iap.g_2 is this connector). */
    fun a(): IBillingService = getBillingService()

    /**
     * Starts the purchase flow of the subscription [sku] once its details are loaded; [basePlanId]
     * names its plan, which the store picks by the product.
     */
    fun subscribe(sku: String, basePlanId: String, activity: Activity) {
        // The cast requires the service to be a b_2. If f returns false for sku, h receives the
        // not-ready message; otherwise g receives the activity, the sku, the "subs" type and two
        // nulls.
        val billingService = getBillingService() as b_2
        if (!billingService.f(sku)) {
            billingService.h("subscribe. Google billing service is not ready yet. (SKU is not ready yet -2)")
        } else {
            billingService.g(activity, sku, "subs", null, null)
        }
    }

}
