// Stand-in for kotlinx.coroutines' shared-flow buffer, as SlotReleaser uses it: i is the
// ring of queued slots (its size a power of two), m() the index of the oldest queued slot, and h()
// moves that index past the slots that were emptied (NO_VALUE), clearing them.
package kotlinx.coroutines.flow

import coroutines.FlowMarkers

open class c_2<T> {
    @JvmField
    var i: Array<Any?>? = null

    @JvmField
    var head = 0L

    fun m(): Long = head

    fun h() {
        val buffer = i ?: return
        while (buffer[head.toInt() and (buffer.size - 1)] === FlowMarkers.NO_VALUE) {
            buffer[head.toInt() and (buffer.size - 1)] = null
            head++
        }
    }
}
