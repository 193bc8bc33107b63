/*
 * Sorts album groups by the given comparator first, and breaks ties by the first character of each
 * group's name, lowercased with Locale.ROOT. For example, "Beach" and "apple" tie under the
 * delegate, then compare "b" with "a", giving a positive result. Both mode branches compute the
 * same value. A tie on an empty name throws from substring.
 */
package app.album

import model.AlbumGroup

import java.util.Comparator
import java.util.Locale

class FirstLetterComparator(delegate: Comparator<*>, val mode: Int) : Comparator<Any?> {

    /**
     * The wildcard comparator is cast once here so that compare can pass Any? values to it.
     */
    @Suppress("UNCHECKED_CAST")
    val delegate: Comparator<Any?> = delegate as Comparator<Any?>

    override fun compare(a: Any?, b: Any?): Int {
        var result = when (mode) {
            0 -> {
                var result = delegate.compare(a, b)
                if (result == 0) {
                    val s1: String = (a as AlbumGroup).name.substring(0, 1).lowercase(Locale.ROOT)
                    val s2: String = (b as AlbumGroup).name.substring(0, 1).lowercase(Locale.ROOT)
                    result = compareValues(s1, s2)
                }
                result
            }

            else -> {
                var result = delegate.compare(a, b)
                if (result == 0) {
                    val s1: String = (a as AlbumGroup).name.substring(0, 1).lowercase(Locale.ROOT)
                    val s2: String = (b as AlbumGroup).name.substring(0, 1).lowercase(Locale.ROOT)
                    result = compareValues(s1, s2)
                }
                result
            }
        }

        return result
    }
}
