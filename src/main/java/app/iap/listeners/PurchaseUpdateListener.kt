/*
 * Passes each purchase in an update to the activity's `acknowledgePurchase`, one at a time in list
 * order.
 */
package app.iap.listeners

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity

class PurchaseUpdateListener(
    private val activity: BuyCoinActivity
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // If `a` is not 0, or the list is null, the update is dropped without any feedback.
        if (result.a == 0 && purchases != null) {
            for (purchase in purchases) {
                activity.acknowledgePurchase(purchase)
            }
        }
    }
}
