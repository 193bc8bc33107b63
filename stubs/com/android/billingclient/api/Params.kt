// Stand-in for Play Billing's parameter classes and their builders, some renamed (a_2, b_2, h_2).
package com.android.billingclient.api

import billing.ProductListBuilder

open class PendingPurchasesParams {
    class Builder {
        fun enableOneTimeProducts(): Builder = this

        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams(builder: ProductListBuilder) {
    /**
     * A null product list becomes empty here, while Play Billing's builder refuses a missing or
     * empty list with IllegalArgumentException.
     */
    val productList: List<Product> = builder.products.orEmpty()

    class Product(val productId: String, val productType: String)
}

/** Builder of a QueryProductDetailsParams.Product: a the product id, b the product type. */
class a_2(var a: String?) {
    var b: String? = null

    fun a(): QueryProductDetailsParams.Product = QueryProductDetailsParams.Product(a!!, b!!)
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        /**
         * A missing product type fails with NullPointerException here, where Play Billing's
         * builder throws IllegalArgumentException.
         */
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/**
 * Acknowledge params (a: the purchase token) and the query-purchases builder made by a() (b: the
 * product type, b() builds). The Int is the builders' unused marker argument.
 */
class b_2(@Suppress("UNUSED_PARAMETER") marker: Int) {
    var a: String? = null
    var b: String? = null

    fun b(): QueryPurchasesParams = QueryPurchasesParams(b!!)

    companion object {
        @JvmStatic
        fun a(): b_2 = b_2(0)
    }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String?)
}

/** Builder of BillingFlowParams: b the products, a() builds. */
class h_2 {
    var b: ArrayList<BillingFlowParams.ProductDetailsParams>? = null

    fun a(): BillingFlowParams = BillingFlowParams(b.orEmpty())
}

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
