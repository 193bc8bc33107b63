/*
 * A fun interface, so a Kotlin lambda converts to it, and callers may ignore the result.
 */
package functions

/** A step run with no argument; it may hand back a result. */
fun interface ActionBlock {
    fun invoke(): Any?
}
