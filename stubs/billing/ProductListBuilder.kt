// Stand-in for Play Billing's QueryProductDetailsParams builder (renamed): the products to query.
package billing

import com.android.billingclient.api.QueryProductDetailsParams

class ProductListBuilder(products: List<QueryProductDetailsParams.Product>?) {
    var products = products
        private set

    fun setProductList(productList: List<QueryProductDetailsParams.Product>): ProductListBuilder =
        apply { products = productList }
}
