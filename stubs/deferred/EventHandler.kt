// Stand-in for a deferred-event handler and its event (Firebase components): types only.
package deferred

class DeferredEvent

interface EventHandler {
    fun onEvent(event: DeferredEvent)
}
