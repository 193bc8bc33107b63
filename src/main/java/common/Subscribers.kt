/*
 * The registry is a set, so registering the same object twice keeps one entry and one unregister
 * removes it.
 */
package common

/** The screens registered for the app's events while their views exist. */
internal val subscribers = mutableSetOf<Any>()

fun register(subscriber: Any) {
    subscribers.add(subscriber)
}

fun unregister(subscriber: Any) {
    subscribers.remove(subscriber)
}
