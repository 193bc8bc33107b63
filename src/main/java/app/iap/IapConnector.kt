package app.iap

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.limurse.iap.BillingConnectionCallback
import com.limurse.iap.BillingService

class IapConnector(
    context: Context,
    nonConsumableKeys: List<String>?,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
) {

    val connector: BillingService = BillingService(
        context.applicationContext ?: context,
        nonConsumableKeys,
        consumableKeys,
        subscriptionKeys
    )

    init {
        (getBillingService() as BillingService).apply {
            key = null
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

}
