/*
 * Not a fun interface, so Kotlin callers implement it with an object expression rather than a
 * lambda.
 */
package app.database

/**
 * An event of the remote database for one registration; fire() runs it.
 */
interface EventAction {
    fun fire()
}
