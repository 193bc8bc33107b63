/*
 * One object serves two unrelated listener roles, chosen by where it is registered. Neither method
 * reads kind, so each behaves the same whatever the kind.
 */
package com.applovin.impl.adview

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Kind 0: the splash app-open ad's paid-event listener, which reports the revenue to Adjust.
 * Kind 1: CheckIsPurchased's purchase listener; that check reads the owned purchases itself once
 * billing is set up, so an update needs nothing here.
 */
class p_2(val kind: Int) : OnPaidEventListener, PurchasesUpdatedListener {
    override fun onPaidEvent(adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // valueMicros counts millionths of the currency unit: 1,250,000 micros becomes 1.25.
        adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        // This unit label marks the revenue as coming from the app-open placement in Adjust's
        // reports.
        adjustAdRevenue.adRevenueUnit = "OpenAds"
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
    }
}
