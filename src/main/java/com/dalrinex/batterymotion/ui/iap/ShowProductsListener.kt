/*
 * Starts a billing purchase flow for the pack selected in BuyCoinActivity when invoked with a
 * button. It looks up the matching entry in the activity's products and builds product params,
 * adding an offer token only when one is present. It then wraps those params in a one-item list,
 * builds flow params and hands them, with the activity, to the activity's billing client.
 */
package com.dalrinex.batterymotion.ui.iap

import androidx.appcompat.widget.AppCompatButton
import com.android.billingclient.api.h_2
import com.android.billingclient.api.t_2
import com.google.common.collect.ImmutableList
import v4.ProductParamsBuilder

class ShowProductsListener(
    private val activity: BuyCoinActivity,
) : (AppCompatButton) -> Unit {
    override fun invoke(button: AppCompatButton) {
        // The !! throws if the selection is null. firstOrNull gives null when products holds no
        // matching id, and then nothing happens.
        val selectedProduct =
            activity.products.firstOrNull { product: t_2 -> product.c == activity.selectedProductId.value!! }
        selectedProduct?.let { product ->
            val productParamsBuilder = ProductParamsBuilder(null)
            productParamsBuilder.productDetails = product
            // Use the one-time offer token only when the product provides one
            val offerDetails = product.a()
            if (offerDetails != null) {
                val offerToken = offerDetails.d
                if (offerToken != null) {
                    productParamsBuilder.offerToken = offerToken
                }
            }
            // The list holds exactly one entry, and it is copied into an ArrayList for field b.
            val productDetailsParamsList = ImmutableList.of(productParamsBuilder.build())

            val billingFlowParamsBuilder = h_2()
            billingFlowParamsBuilder.b = ArrayList(productDetailsParamsList)
            val billingFlowParams = billingFlowParamsBuilder.a()

            // Nothing is launched if the activity's billingClient is still null.
            activity.billingClient?.g(activity, billingFlowParams)
        }
    }
}
