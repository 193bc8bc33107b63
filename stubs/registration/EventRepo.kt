// Stand-in for the remote database's repo: the in-process store. It keeps one tree of plain
// values; setValue stores a value at its path and completes its Task at once; each registered
// listener gets the value at its path when it registers and again whenever that value changes;
// cancel ends the listens at or below a path and hands each its CancelHandler.
package registration

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dbclient.DbError
import dbclient.DbReference
import dbcore.NodePath
import dbnode.WrappedNode
import dbsnapshot.ValueSnapshot
import eb.t_2
import mapper.ValueMapper

class EventRepo {
    private class Listen(val registration: ListenerRegistration, var last: Any?)

    private var root: Any? = null
    private val listens = ArrayList<Listen>()

    /** The store has no thread of its own: a task runs at once on the caller's thread. */
    fun schedule(task: Runnable) = task.run()

    @Synchronized
    fun addEventCallback(registration: ListenerRegistration) {
        val listen = Listen(registration, valueAt(registration.spec.path))
        listens.add(listen)
        // Unlike Firebase, which delivers events later on the main thread, the listener here gets
        // its first value synchronously, before addEventCallback returns.
        fire(listen)
    }

    @Synchronized
    fun setValue(path: NodePath, value: Any?): Task<Void?> {
        root = put(root, path.keys, ValueMapper.toPlain(value))
        // A listener's own write-back may run inside fire(); each listen compares afresh.
        for (listen in listens.toList()) {
            val current = valueAt(listen.registration.spec.path)
            if (current != listen.last) {
                listen.last = current
                fire(listen)
            }
        }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun cancel(path: NodePath, error: DbError) {
        val ended = listens.filter { it.registration.spec.path.keys.take(path.keys.size) == path.keys }
        listens.removeAll(ended)
        for (listen in ended) {
            val registration = listen.registration
            registration.removed.set(true)
            registration.tracker?.let { tracker ->
                synchronized(tracker.registrations) {
                    tracker.registrations.values.forEach { list -> list.removeAll { it === registration } }
                    tracker.registrations.values.removeAll { it.isEmpty() }
                }
            }
            registration.createCancelEvent(error, registration.spec.path).fire()
        }
    }

    private fun fire(listen: Listen) {
        val path = listen.registration.spec.path
        listen.registration.createEvent(ValueSnapshot(DbReference(this, path), WrappedNode(t_2(listen.last)))).fire()
    }

    private fun valueAt(path: NodePath): Any? = t_2(root).child(path).getValue()

    /** Stores value under keys in a copy of node; a null value removes the key, and empty maps go. */
    private fun put(node: Any?, keys: List<String>, value: Any?): Any? {
        if (keys.isEmpty()) return value
        val map = LinkedHashMap<String, Any?>()
        (node as? Map<*, *>)?.forEach { (key, child) -> map[key.toString()] = child }
        val child = put(map[keys[0]], keys.drop(1), value)
        if (child == null) map.remove(keys[0]) else map[keys[0]] = child
        return if (map.isEmpty()) null else map
    }
}
