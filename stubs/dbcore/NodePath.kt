// Stand-in for the remote database's path: its keys from the root. A null or empty string names
// the root (Robolectric gives no device id, so the app's device path is then the root).
package dbcore

data class NodePath(val keys: List<String>) {
    constructor(path: String?) : this(path.orEmpty().split('/').filter { it.isNotEmpty() })

    fun child(key: String?): NodePath = NodePath(keys + NodePath(key).keys)

    fun parent(): NodePath? = if (keys.isEmpty()) null else NodePath(keys.dropLast(1))

    fun last(): String? = keys.lastOrNull()

    override fun toString(): String = keys.joinToString("/", prefix = "/")
}
