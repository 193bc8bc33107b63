/*
 * Supplies a Play Billing client configured from a CheckIsPurchased owner, with pending purchases
 * enabled for one-time products only.
 */
package com.dalrinex.batterymotion.ads

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

class BillingClientFactory(
    private val checkIsPurchased: CheckIsPurchased
) : Function0<BillingClient> {
    override fun invoke(): BillingClient {
        // Each call builds a new client; the owner's mutex serves as its purchases-updated
        // listener.
        return BillingClient.newBuilder(checkIsPurchased.context)
            .setListener(checkIsPurchased.mutex)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }
}
