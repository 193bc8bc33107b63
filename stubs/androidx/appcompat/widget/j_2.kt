// Stand-in for the remote database's scheduled task: kind 21 adds a listener
// registration to the repo of a reference, which sends it the current value.
package androidx.appcompat.widget

import dbclient.DbReference
import registration.ListenerRegistration

class j_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (a as DbReference).repo.addEventCallback(b as ListenerRegistration)
        }
    }
}
