// Stand-in for the limurse iap billing service (renamed base of BillingService): f tells whether
// a SKU's details are loaded, g starts its purchase flow, h reports a problem.
package com.limurse.iap

import android.app.Activity
import app.iap.IBillingService

abstract class b_2 : IBillingService() {
    abstract fun f(sku: String): Boolean

    abstract fun g(activity: Activity, sku: String, type: String, accountId: String?, profileId: String?)

    abstract fun h(message: String)
}
