/*
 * Runnable that hands a single purchase to listeners held by its owner. Mode 0 walks
 * subscriptionItems and any other mode walks gemItems. When purchased is true, every item is
 * skipped. Otherwise each subscription item's activity gets IS_PURCHASED set to true in its
 * preferences and is then finished, while gem items only branch on the SKU.
 */
package app.iap

import app.iap.listeners.SubscriptionCallback

class PurchaseUpdater(
    val owner: IBillingService,
    val purchaseInfo: PurchaseInfo,
    val purchased: Boolean,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                for (item in owner.subscriptionItems) {
                    // listeners are left untouched while the flag is set
                    if (purchased) continue
                    // Every subscription item must be a SubscriptionCallback, or the cast throws
                    // ClassCastException.
                    val activity = (item as SubscriptionCallback).activity
                    // commit writes synchronously, so the flag is stored before finish closes the
                    // activity.
                    activity.getSharedPreferences("com.example.phonecharginganimation", 0).edit().putBoolean("IS_PURCHASED", true).commit()
                    activity.finish()

                    val sku = purchaseInfo.sku
                    if (sku == "premium_1" || sku == "premium_year") {
                        // no further handling for subscription SKUs
                    }
                }
            }

            else -> {
                for (item in owner.gemItems) {
                    if (purchased) continue
                    // gem SKUs are recognised but need no further handling
                    when (purchaseInfo.sku) {
                        "gem_30" -> {}

                        "gem_124" -> {}

                        "gem_500" -> {}
                    }
                }
            }
        }
    }
}
