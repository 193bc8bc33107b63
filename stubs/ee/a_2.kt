// Stand-in for a dependency provider: get gives its value.
package ee

interface a_2 {
    fun get(): Any?
}
