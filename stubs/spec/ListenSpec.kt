// Stand-in for the remote database's query spec: a path and its query params (none: the
// default spec). The store has no limits, so every spec loads all data at its path.
package spec

import app.database.QuerySpec
import dbcore.NodePath

data class ListenSpec(val path: NodePath, val params: Map<String, Any?>) : QuerySpec {
    override fun isDefault(): Boolean = params.isEmpty()

    override fun loadsAllData(): Boolean = true

    companion object {
        @JvmStatic
        fun defaultAt(path: NodePath): ListenSpec = ListenSpec(path, emptyMap())
    }
}
