// Stand-in for a renamed deferred-event handler and its event (Firebase components): types only.
package deferred

class DeferredEvent

interface EventHandler {
    fun onEvent(event: DeferredEvent)
}
