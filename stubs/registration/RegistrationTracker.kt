// Stand-in for the remote database's registration tracker: the live registrations, listed under
// the registration (and spec) they were made for; a cancelled registration leaves its lists.
package registration

class RegistrationTracker {
    val registrations = HashMap<ListenerRegistration, MutableList<ListenerRegistration>>()

    companion object {
        @JvmStatic
        val instance = RegistrationTracker()
    }
}
