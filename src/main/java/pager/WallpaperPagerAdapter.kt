package pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalrinex.batterymotion.ui.wallpaper.WallpaperInnerFragment

/** The wallpaper tabs' pages: page i is the grid of category i. */
class WallpaperPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /** How many categories there are; set once the titles are known. */
    var pages = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = pages

    override fun createFragment(position: Int): Fragment =
        WallpaperInnerFragment().apply { arguments = bundleOf("currentTab" to position) }
}
