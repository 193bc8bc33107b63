// Stand-in for the shrunk name of kotlinx.coroutines' FlowCollector: the library's own type.
package flow

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
