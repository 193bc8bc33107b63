// Stand-in for the remote database's indexed node: the node a snapshot carries.
package dbnode

import eb.t_2

class WrappedNode(val node: t_2)
