package app.iap.listeners

import com.dalrinex.batterymotion.ui.iap.SubActivity

/**
 * The subscription screen waiting for the plans' prices (DeferredTask kind 3) and for a bought
 * subscription (PurchaseUpdater kind 0).
 */
class SubscriptionCallback(val activity: SubActivity)
