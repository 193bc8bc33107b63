// Stand-in for the remote database's view events: their type; the store sends VALUE events.
package com.google.firebase.database.core.view

object Event {
    /**
     * Only VALUE here; Firebase also has the four CHILD_ event types.
     */
    enum class EventType { VALUE }
}
