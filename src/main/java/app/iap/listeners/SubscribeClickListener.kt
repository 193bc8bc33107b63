/*
 * Variants 0 and 1 select a subscription id. Any other variant starts a "subs" purchase of the
 * selected id through the connector's billing service.
 */
package app.iap.listeners

import android.view.View
import com.limurse.iap.b_2
import com.dalrinex.batterymotion.ui.iap.SubActivity

class SubscribeClickListener(
    private val activity: SubActivity,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                activity.selectedProduct.g("premium_1")
            }
            1 -> {
                activity.selectedProduct.g("premium_year")
            }
            else -> {
                val iapConnector = activity.iapConnector
                // The `!!` throws unless a selection click has already set a product.
                val sku = activity.selectedProduct.value!!
                val billingService = iapConnector.getBillingService() as b_2
                // If `f` returns false for the id, `h` gets a not-ready message and no purchase
                // starts.
                if (!billingService.f(sku)) {
                    billingService.h("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
                } else {
                    billingService.g(activity, sku, "subs", null, null)
                }
            }
        }
    }
}
