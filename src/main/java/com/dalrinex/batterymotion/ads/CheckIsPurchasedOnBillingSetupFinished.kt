/*
 * Billing-setup hook that only asks the owner to recheck purchase status.
 */
package com.dalrinex.batterymotion.ads

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onBillingSetupFinished(owner: CheckIsPurchased) {
    owner.checkIapStatus()
}
