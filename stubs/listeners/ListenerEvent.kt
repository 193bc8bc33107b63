// Stand-in for the media player's listener-set event: invoke runs the event on one listener.
package listeners

interface ListenerEvent<T> {
    fun invoke(listener: T)
}
