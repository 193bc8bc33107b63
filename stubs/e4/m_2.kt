// Stand-in for a library's shared character table: an empty table.
package e4

object m_2 {
    @JvmField
    val a = CharArray(0)
}
