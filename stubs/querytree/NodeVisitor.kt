// Stand-in for the remote database's tree visitor: called with each path, its value and the
// running result.
package querytree

import treepath.TreePath

interface NodeVisitor {
    fun visit(path: TreePath, value: Any?, accumulator: Any?): Any?
}
