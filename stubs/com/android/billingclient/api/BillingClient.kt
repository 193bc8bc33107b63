// Stand-in for the Play Billing client: its builder hands out the stand-in client f_2, which
// connects at once, reads product details from stubs/billing-products.properties, owns no
// purchases unless a test grants one, and answers every purchase flow "user cancelled".
package com.android.billingclient.api

import android.content.Context

abstract class BillingClient {
    abstract fun startConnection(listener: BillingClientStateListener)

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        /**
         * Builds with a null listener or without pending purchases, where Play Billing's build()
         * throws IllegalArgumentException.
         */
        fun build(): f_2 = f_2(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
