// Stand-in for the remote database's tree path: the store's path type.
package treepath

typealias TreePath = dbcore.NodePath
