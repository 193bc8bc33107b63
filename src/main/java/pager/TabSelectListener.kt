package pager

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** A pager's tabs (kind 1: the wallpaper categories): the selected tab's title shows in bold. */
class TabSelectListener(private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = title(tab.view)?.setTypeface(null, Typeface.BOLD) ?: Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = title(tab.view)?.setTypeface(null, Typeface.NORMAL) ?: Unit

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun title(view: View): TextView? =
        (0 until (view as ViewGroup).childCount).map(view::getChildAt).filterIsInstance<TextView>().firstOrNull()
}
