// Stand-in for the remote database's listener registration: a listener on a spec of a repo.
// Registrations of the same listener and spec on the same repo are equal, as the tracker's keys.
package registration

import dbcore.ValueRegistration
import remote.DataListener
import spec.ListenSpec

class ListenerRegistration(val repo: EventRepo, listener: DataListener, val spec: ListenSpec) :
    ValueRegistration(listener) {
    var userInitiated = false
    var tracker: RegistrationTracker? = null

    override fun equals(other: Any?): Boolean =
        other is ListenerRegistration && other.repo === repo && other.listener == listener && other.spec == spec

    override fun hashCode(): Int = (System.identityHashCode(repo) * 31 + listener.hashCode()) * 31 + spec.hashCode()
}
