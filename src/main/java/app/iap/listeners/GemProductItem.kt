package app.iap.listeners

import com.dalrinex.batterymotion.ui.iap.ShopActivity

/** The shop waiting for the gem packs' prices (DeferredTask kind 3 writes them into its views). */
class GemProductItem(val activity: ShopActivity)
