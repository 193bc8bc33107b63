/*
 * Runnable that reports one billing connection status to every connector listener of its owner.
 * Each listener's kind picks its host. Kind 0 posts the status to a ShopActivity's
 * subscriptionState, and any other kind posts it to a SubActivity's enabledState. Both branches
 * log the status and response code first.
 */
package app.iap

import android.util.Log
import com.dalrinex.batterymotion.ui.iap.ShopActivity
import com.dalrinex.batterymotion.ui.iap.SubActivity
import app.iap.listeners.ConnectionCallback

class StatusNotifier(
    val owner: IBillingService,
    val status: Boolean,
    val responseCode: Int,
) : Runnable {
    override fun run() {
        for (item in owner.connectorListeners) {
            val callback = item as ConnectionCallback
            val host = callback.activity
            when (callback.kind) {
                0 -> {
                    Log.d("KSA", "This is the status: $status and response code is: $responseCode");
                    (host as ShopActivity).subscriptionState.postValue(status)
                    continue
                }

                else -> {
                    Log.d("KSA", "This is the status: $status and response code is: $responseCode");
                    (host as SubActivity).enabledState.postValue(status)
                }
            }

        }
    }
}
