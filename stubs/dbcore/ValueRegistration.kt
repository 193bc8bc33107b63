// Stand-in for the remote database's value-event registration: a listener's events, the app's
// own GemUpdateEvent for each value and CancelHandler for a cancel.
package dbcore

import app.database.CancelHandler
import app.database.EventAction
import app.database.GemUpdateEvent
import com.google.firebase.database.core.view.Event.EventType
import dbclient.DbError
import dbsnapshot.ValueSnapshot
import java.util.concurrent.atomic.AtomicBoolean
import remote.DataListener

open class ValueRegistration(val listener: DataListener) {
    val removed = AtomicBoolean()

    fun createEvent(snapshot: ValueSnapshot): EventAction = GemUpdateEvent(EventType.VALUE, this, snapshot)

    fun createCancelEvent(error: DbError, path: NodePath): EventAction = CancelHandler(this, error, path)
}
