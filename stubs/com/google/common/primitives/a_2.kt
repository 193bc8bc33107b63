// Stand-in for a renamed Guava helper: a views an int array as a list, through Guava's (served) Ints.
package com.google.common.primitives

object a_2 {
    @JvmStatic
    fun a(array: IntArray): List<Int> = Ints.asList(*array)
}
