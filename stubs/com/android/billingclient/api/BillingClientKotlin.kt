// Stand-in for Play Billing's Kotlin extensions: the suspending purchases query.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Any client but f_2 fails the cast here.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { continuation ->
        (this as f_2).c(params) { result, list -> continuation.resume(PurchasesResult(result, list)) }
    }
