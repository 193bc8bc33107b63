// Stand-in for a dependency provider: get gives its value.
package f4

interface a_2 {
    fun get(): Any?
}
