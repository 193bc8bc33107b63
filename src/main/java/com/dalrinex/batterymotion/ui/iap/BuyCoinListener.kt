/*
 * Receives the billing callbacks for the coin-buying screen. When entry details arrive, it refills
 * the activity's shared products list. For each of three keys it posts a ProductDetailsUpdater
 * with slot 0, 1 or 2 to the UI thread, then binds the buy button. When purchases arrive, it
 * passes the ones that meet its checks to activity.acknowledgePurchase.
 */
package com.dalrinex.batterymotion.ui.iap

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.m_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2

import app.iap.listeners.ProductDetailsUpdater

import utils.clickWithDebounce

class BuyCoinListener(private val activity: BuyCoinActivity) : v_2, u_2 {

    override fun b(
        billingResult: m_2,
        queryDetailsList: ArrayList<t_2>,
    ) {
        val products = activity.products
        // Clearing before addAll keeps a repeated callback from doubling the list.
        products.clear()
        products.addAll(queryDetailsList)

        products.forEach {
            // Entries with any other key stay in products but get no updater.
            when (it.c) {
                "gem_30" -> {
                    activity.runOnUiThread(ProductDetailsUpdater(activity, it, 0))
                }
                "gem_124" -> {
                    activity.runOnUiThread(ProductDetailsUpdater(activity, it, 1))
                }
                "gem_500" -> {
                    activity.runOnUiThread(ProductDetailsUpdater(activity, it, 2))
                }

            }
        }

        // Each details callback rebinds the button, after the list is filled.
        activity.binding.buyButton.clickWithDebounce(onClick = ShowProductsListener(activity))
    }

    override fun a(billingResult: m_2, list: List<Purchase>) {
        // Any other result skips the list, so nothing is acknowledged.
        if (billingResult.a == 0) {
            list.filter {
                // With the true default, an entry lacking the flag is skipped.
                it.b() == 1 && !it.c.optBoolean("acknowledged", true)
            }.forEach {
                activity.acknowledgePurchase(it)
            }
        }
    }

}
