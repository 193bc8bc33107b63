// Stand-in for the limurse iap connection callback: hands the setup result to its service.
package com.limurse.iap

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingConnectionCallback(private val service: BillingService) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) = service.onConnected(billingResult)

    override fun onBillingServiceDisconnected() {
    }
}
