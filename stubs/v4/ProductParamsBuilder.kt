// Stand-in for Play Billing's product details params builder (renamed): the product to buy and
// its offer token.
package v4

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

class ProductParamsBuilder(var productDetails: ProductDetails?) {
    var offerToken: String? = null

    fun build(): BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams(productDetails!!, offerToken)
}
