// Stand-in for Play Billing's proxy activity: h is the receiver of the billing result.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

open class ProxyBillingActivity : Activity() {
    @JvmField
    var h: ResultReceiver? = null
}
