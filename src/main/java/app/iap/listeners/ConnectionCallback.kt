package app.iap.listeners

import android.app.Activity

/**
 * A screen waiting for the billing connection: StatusNotifier hands the connection state to the
 * shop (kind 0) or to the subscription screen (any other kind).
 */
class ConnectionCallback(val activity: Activity, val kind: Int)

/** The name ShopActivity registers it under. */
typealias ConnectorListener = ConnectionCallback
