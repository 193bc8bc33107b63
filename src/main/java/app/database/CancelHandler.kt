package app.database

import dbclient.DbError
import dbcore.NodePath
import dbcore.ValueRegistration

class CancelHandler(
   val owner: ValueRegistration,
   val listener: DbError,
   val cancelRef: NodePath,
) : EventAction {

    // The registered listener does nothing when the query is cancelled.
    override fun fire() {
    }

    /**
     * Renders as the path followed by ":CANCEL".
     */
    override fun toString(): String = "$cancelRef:CANCEL"
}
