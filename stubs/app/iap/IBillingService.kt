// Stand-in for the limurse iap library's billing service base (renamed into app.iap): the lists
// of the service's listeners, which the library's runnables (StatusNotifier, PurchaseUpdater and
// the price task, DeferredTask kind 3) walk. d and b are the renamed names of connectorListeners
// and gemItems.
package app.iap

import app.iap.listeners.ConnectionCallback
import app.iap.listeners.GemProductItem
import app.iap.listeners.SubscriptionCallback

abstract class IBillingService : ProductPriceBinder {
    @JvmField
    val d = ArrayList<ConnectionCallback>()

    @JvmField
    val b = ArrayList<GemProductItem>()

    override val subscriptionItems = ArrayList<SubscriptionCallback>()

    val connectorListeners: MutableList<ConnectionCallback>
        get() = d

    override val gemItems: MutableList<GemProductItem>
        get() = b
}
