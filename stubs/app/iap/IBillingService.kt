// Stand-in for the limurse iap library's billing service base (renamed into app.iap): the lists
// of the service's listeners, which the library's runnables (StatusNotifier, PurchaseUpdater)
// walk. d and b are the renamed names of connectorListeners and gemItems.
package app.iap

abstract class IBillingService {
    @JvmField
    val d = ArrayList<Any>()

    @JvmField
    val b = ArrayList<Any>()

    val subscriptionItems = ArrayList<Any>()

    val connectorListeners: MutableList<Any>
        get() = d

    val gemItems: MutableList<Any>
        get() = b
}
