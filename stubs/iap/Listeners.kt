// Stand-in for the limurse iap listener interfaces (renamed package iap).
package iap

import com.android.billingclient.api.Purchase

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}

interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchase: Purchase)

    fun onSubscriptionPurchased(purchase: Purchase)
}
