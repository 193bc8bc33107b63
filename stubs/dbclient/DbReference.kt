// Stand-in for the remote database's reference: a path of one store; setValue writes there.
package dbclient

import com.google.android.gms.tasks.Task
import dbcore.NodePath
import registration.EventRepo

class DbReference(val repo: EventRepo, val path: NodePath, val params: Map<String, Any?> = emptyMap()) {
    /**
     * A null key keeps this path here; Firebase's child(null) throws NullPointerException.
     */
    fun child(key: String?): DbReference = DbReference(repo, path.child(key))

    fun key(): String? = path.last()

    fun setValue(value: Any?): Task<Void?> = repo.setValue(path, value)
}
