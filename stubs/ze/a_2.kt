// Stand-in for the shrunk name of Kotlin's Duration.
package ze

typealias a_2 = kotlin.time.Duration
