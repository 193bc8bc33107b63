/*
 * Asks Google Play Billing for the user's subscriptions and stores whether any exist as the
 * IS_PURCHASED preference. Creating an instance starts the billing connection.
 * CheckIsPurchasedBillingListener then runs checkIapStatus once setup succeeds, so the flag is
 * refreshed some time after construction.
 */
package com.dalrinex.batterymotion.ads

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.applovin.impl.adview.p_2

class CheckIsPurchased(val context: Context) {

    /**
     * Built lazily, but init forces it straight away; the purchase-update listener ignores updates
     * because only the query result is used.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
    }

    val mutex = p_2(1)

    init {
        billingClient.startConnection(CheckIsPurchasedBillingListener(this))
    }

    suspend fun checkIapStatus() {
        val queryResult = billingClient
            .queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        // Any returned subscription counts as purchased, and an empty list writes false, which
        // clears an earlier true.
        val tempUserPurchased = queryResult.purchasesList.isNotEmpty()

        // commit writes synchronously, so the flag is stored by the time checkIapStatus returns.
        context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("IS_PURCHASED", tempUserPurchased)
            .commit()
    }


}
