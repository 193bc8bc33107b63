/*
 * When run as a Runnable, it writes a product's price text into one of the shop's three price
 * labels, chosen by variant. It changes Android views, so it should run on the main thread.
 */
package app.iap.listeners

import com.android.billingclient.api.ProductDetails
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import app.ui.binding.ActivityShopBinding

class ProductDetailsUpdater(
    private val activity: BuyCoinActivity,
    private val productDetails: ProductDetails,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                val b = activity.binding as ActivityShopBinding
                // The `!!` throws if `a()` returns null for this product.
                b.price30Text.text = productDetails.a()!!.a
            }
            1 -> {
                val b = activity.binding as ActivityShopBinding
                b.price124Text.text = productDetails.a()!!.a
            }
            else -> {
                val b = activity.binding as ActivityShopBinding
                b.price500Text.text = productDetails.a()!!.a
            }
        }
    }
}
