package sorting

import java.io.File
import model.AlbumGroup

/** Orders the album's lists, by kind: 7 folders with the most files first, 8 paths of the newest file first. */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> (b as AlbumGroup).paths.size.compareTo((a as AlbumGroup).paths.size)
        else -> File(b as String).lastModified().compareTo(File(a as String).lastModified())
    }
}
