/*
 * Builds each page on demand from its position; the page count is fixed at construction by count.
 */
package anim

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalrinex.batterymotion.ui.anim.AnimInnerFragment

/** The catalogue's pages: one AnimInnerFragment a category, told its tab as "currentTab". */
class AnimPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val count: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = count

    /**
     * The position goes into the arguments bundle, so it survives when the state adapter recreates
     * the fragment.
     */
    override fun createFragment(position: Int): Fragment =
        AnimInnerFragment().apply { arguments = bundleOf("currentTab" to position) }
}
