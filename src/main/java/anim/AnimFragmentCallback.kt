/*
 * One object answers two callback shapes. As a function, it uses kind to decide whether the album
 * can be read and then opens the add dialog. As a tab strategy, it names tabs from animNames.
 */
package anim

import com.dalrinex.batterymotion.ui.anim.AnimFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import permission.hasMediaPermissions

/**
 * AnimFragment's callbacks by kind: 0 the album permissions' answer, 1 the return from the app's
 * settings (both open the add dialog once the album can be read), 2 a tab's title.
 */
class AnimFragmentCallback(private val fragment: AnimFragment, private val kind: Int) :
    (Any?) -> Unit, TabLayoutMediator.TabConfigurationStrategy {

    override fun invoke(result: Any?) {
        val granted = when (kind) {
            // An empty map counts as refused, because all would be true when there are no entries;
            // every requested permission must be granted.
            0 -> (result as Map<*, *>).isNotEmpty() && result.values.all { it == true }
            else -> fragment.requireContext().hasMediaPermissions()
        }
        if (granted) fragment.showAddAnimDialog()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.animNames[position]
    }
}
