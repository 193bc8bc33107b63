/*
 * Handles a database value event by reading this device's entry in the snapshot and saving its gem
 * count to local animation preferences. fire does nothing once the owning registration is marked
 * removed. toString shows a VALUE event at its own path, and any other type under the parent path
 * with the child key.
 */
package app.database

import android.provider.Settings
import app.battery.AnimPreferences
import com.google.firebase.database.core.view.Event.EventType
import com.dalrinex.batterymotion.model.Gem
import dbcore.NodePath
import dbcore.ValueRegistration
import dbsnapshot.ValueSnapshot
import mapper.ValueMapper

class GemUpdateEvent(
    val eventType: EventType,
    val owner: ValueRegistration,
    val snapshot: ValueSnapshot,
) : EventAction {

    override fun fire() {
        if (owner.removed.get()) return
        // Reads this device's gem entry and stores its count locally.
        val gem = run {
            // The device's ANDROID_ID is the child key looked up in the snapshot.
            val id = Settings.Secure.getString(
            owner.listener.context.contentResolver, Settings.Secure.ANDROID_ID)

            snapshot.reference.child(id)
            val gemSnapshot = snapshot.data.node
                .child(NodePath(id))
            // Maps the child's raw value into a Gem, which may be null.
            ValueMapper.convert(Gem::class.java, gemSnapshot.getValue())
        }
        val preferences = AnimPreferences(owner.listener.context)
        // A null Gem, or a null gem field, is saved as 0.
        preferences.saveGemCount(gem?.gem?:0)
    }

    override fun toString(): String {
        val path: NodePath
        // VALUE events print their own path; child events print the parent path with the key, e.g.
        // "/gems: CHILD_ADDED: { abc: {...} }".
        return if (eventType == EventType.VALUE) {
            path = snapshot.reference.path
            "$path: ${eventType}: ${snapshot.data.node.toValue(true)}"
        } else {
            path = snapshot.reference.path
            "${path.parent()}: $eventType: { ${snapshot.reference.key()}: ${snapshot.data.node.toValue(true)} }"
        }
    }
}
