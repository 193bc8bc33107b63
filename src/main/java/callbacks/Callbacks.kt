/*
 * Names the function shapes that callbacks take, so signatures show their role. The three
 * typealiases accept any lambda of the same shape, and Callback, as a fun interface, converts from
 * a lambda too.
 */
package callbacks

/** A step with no argument (timeouts and load callbacks pass plain lambdas); its result is unused. */
typealias ActionBlock = () -> Any?

/** A step told whether something is ready or succeeded. */
typealias BooleanCallback = (Boolean) -> Unit

/** A step told of an error. */
typealias ErrorCallback = (Throwable) -> Unit

/** A step handed one listener. */
fun interface Callback {
    fun invoke(listener: Any?)
}
