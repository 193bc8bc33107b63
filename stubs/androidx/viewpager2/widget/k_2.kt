// Stand-in for ViewPager2's accessibility provider: h is its pager; t tells whether user input
// is on, b(item, smooth) moves the pager to an item.
package androidx.viewpager2.widget

class k_2(@JvmField val h: Pager) {
    class Pager(private val pager: ViewPager2) {
        val t: Boolean
            get() = pager.isUserInputEnabled

        fun b(item: Int, smooth: Boolean) = pager.setCurrentItem(item, smooth)
    }
}
