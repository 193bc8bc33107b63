// Stand-in for Firebase's analytics connector (EventConnector and its default
// DefaultEventConnector): logEvent takes an event under its origin and, like the other analytics
// stand-ins, sends nothing.
package analytics

import android.os.Bundle

interface EventConnector

class DefaultEventConnector : EventConnector {
    fun logEvent(origin: String, name: String, params: Bundle?) {}
}
