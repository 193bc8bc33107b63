// Stand-in for kotlinx.coroutines' flow markers: NO_VALUE marks an empty slot of a shared
// flow's buffer.
package coroutines

object FlowMarkers {
    /**
     * A plain object here; kotlinx.coroutines uses a Symbol named NO_VALUE.
     */
    @JvmField
    val NO_VALUE = Any()
}
