// Stand-in for the shrunk name of Kotlin's Continuation.
package continuations

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
