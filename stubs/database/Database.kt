// Stand-in for the remote database (Firebase Realtime Database): one in-process store, reached
// through references to its paths.
package database

import dbclient.DbReference
import dbcore.NodePath
import registration.EventRepo

class Database(val repo: EventRepo) {
    fun reference(): DbReference = DbReference(repo, NodePath(null))

    fun getReference(path: String?): DbReference = DbReference(repo, NodePath(path))
}
