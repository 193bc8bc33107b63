// Stand-in for the remote database's internal assertions.
package preconditions

object Asserts {
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw AssertionError("Database assertion failed")
    }
}
