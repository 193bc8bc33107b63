/*
 * Links the billing connection to the purchase check by launching CheckIsPurchased.checkIapStatus
 * in a main-thread coroutine when setup succeeds.
 */
package com.dalrinex.batterymotion.ads

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CheckIsPurchasedBillingListener(private val owner: CheckIsPurchased) :
    BillingClientStateListener {

    /**
     * Disconnection is ignored, so no reconnect or recheck follows.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Code 0 is BillingResponseCode.OK; any other result skips the check and leaves the stored
        // flag unchanged.
        if (billingResult.responseCode == 0) {
            MainScope().launch {
                owner.checkIapStatus()
            }
        }
    }
}
