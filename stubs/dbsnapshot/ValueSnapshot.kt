// Stand-in for the remote database's data snapshot: where it was read and what was there.
package dbsnapshot

import dbclient.DbReference
import dbnode.WrappedNode

class ValueSnapshot(val reference: DbReference, val data: WrappedNode)
