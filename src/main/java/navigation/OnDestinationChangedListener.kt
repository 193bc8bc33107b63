package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** A destination listener that takes no arguments bundle; NavController calls it as its own kind. */
interface OnDestinationChangedListener : NavController.OnDestinationChangedListener {
    fun onDestinationChanged(controller: NavController, destination: NavDestination)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        onDestinationChanged(controller, destination)
}
