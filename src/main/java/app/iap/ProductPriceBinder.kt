/*
 * Exposes both waiting lists as read-only Lists, so readers through this interface can't change
 * them.
 */
package app.iap

import app.iap.listeners.GemProductItem
import app.iap.listeners.SubscriptionCallback

/**
 * What the price task (DeferredTask kind 3) reads of the billing side: the shop screens and the
 * subscription screens that wait for the store's prices.
 */
interface ProductPriceBinder {
    val gemItems: List<GemProductItem>
    val subscriptionItems: List<SubscriptionCallback>
}
