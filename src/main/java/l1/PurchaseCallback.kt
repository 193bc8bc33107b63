/*
 * Gems are credited only in this callback, after the store confirms the acknowledge, and the
 * screen refresh is then posted to the UI thread.
 */
package l1

import app.iap.listeners.CoinCountUpdater
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity

/**
 * Kind 27: the shop's gem purchase is acknowledged. Once the store says OK, the pack's gems (30,
 * 124 or 500, by its product id) are added to the balance and the balance on screen is renewed.
 */
class PurchaseCallback(
    val kind: Int,
    private val activity: BuyCoinActivity,
    private val purchase: Purchase
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // responseCode 0 is BillingResponseCode.OK, and any other result adds no gems.
        if (billingResult.responseCode != 0) return
        // productIds and coinAmounts are parallel lists, so the index of the bought id picks the
        // amount. An unknown id gives -1 and credits nothing.
        val index = activity.productIds.indexOf(purchase.c.optString("productId"))
        if (index < 0) return
        val preference = activity.getSharePreference()
        preference.saveGemCount(preference.getGemCount() + activity.coinAmounts[index])
        activity.runOnUiThread(CoinCountUpdater(activity, 1))
    }
}
