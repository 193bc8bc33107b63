/*
 * When disposed, this handle locks the flow and returns early if `index` is below `flow.m()` or
 * the slot no longer holds this handle. Otherwise it stores `NO_VALUE` in the slot and calls
 * `flow.h()`.
 */
package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import coroutines.FlowMarkers
import kotlinx.coroutines.flow.c_2

class SlotReleaser(
    @JvmField val flow: c_2<*>,
    @JvmField val index: Long,
    @JvmField val value: Any?,
    continuation: CancellableContinuation<*>
) : DisposableHandle {

    @JvmField
    val continuation: Continuation<*> = continuation

    // Clears this emitter's slot if it is still queued in the buffer.
    override fun dispose() {
        synchronized(flow) {
            if (index < flow.m()) return

            val buffer = flow.i
            // For a power-of-two buffer the mask acts as index modulo size: size 8 and index 13
            // give slot 5.
            if (buffer!![(buffer.size - 1) and index.toInt()] !== this) return

            buffer[index.toInt() and (buffer.size - 1)] = FlowMarkers.NO_VALUE

            flow.h()
        }
    }
}
