// Stand-in for the shrunk names of kotlinx.coroutines types: the library's own types.
package coroutines

typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
