package ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Checks the bottom bar's item whose id is the new destination or one of its parents; once the bar
 * is gone, the listener removes itself.
 */
class BottomBarListener(
    private val barReference: WeakReference<NavigationBarView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val bar = barReference.get()
        if (bar == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = bar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            var node: NavDestination? = destination
            while (node != null) {
                if (node.id == item.itemId) {
                    item.isChecked = true
                    return
                }
                node = node.parent
            }
        }
    }
}
