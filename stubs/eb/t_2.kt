// Stand-in for the remote database's data node: a plain value (maps of keys, numbers,
// strings, booleans) and the node at a path below it.
package eb

import dbcore.NodePath

class t_2(private val value: Any?) {
    fun child(path: NodePath): t_2 = t_2(path.keys.fold(value) { node, key -> (node as? Map<*, *>)?.get(key) })

    fun getValue(): Any? = value

    /** The store keeps no priorities, so the export form is the plain value too. */
    fun toValue(exportFormat: Boolean): Any? = value
}
