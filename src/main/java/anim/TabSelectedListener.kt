/*
 * Restyles every TextView inside the tab's view on select and unselect; reselect leaves the style
 * as it is.
 */
package anim

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The catalogue's tabs (kind 0): the selected category's title is bold. */
class TabSelectedListener(val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        // The safe cast skips children that are not text, such as the icon. A null typeface with
        // BOLD or NORMAL gives the default typeface in that style.
        for (i in 0 until tab.view.childCount) {
            (tab.view.getChildAt(i) as? TextView)?.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
