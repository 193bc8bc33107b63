/*
 * Shows or hides the banner frame and the bottom navigation each time the destination changes,
 * grouping screens by destination id.
 */
package ui

import android.view.View
import androidx.navigation.NavController
import views.hide
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadBanner
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ui.MainActivity
import androidx.navigation.NavDestination
import navigation.OnDestinationChangedListener

class MainNavListener(
    @JvmField val activity: MainActivity,
) : OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
    ) {
        // Throws if the activity's binding is not set before the first destination change.
        val binding = activity.binding!!

        when (destination.id) {

            // These editing and preview screens hide both the banner and the navigation bar.
            R.id.animFragment,
            R.id.wallpaperFragment,
            R.id.setAnimJsonFragment,
            R.id.setAnimFileFragment,
            R.id.setWallPaperFragment -> {
                binding.frameBanner.hide()
                binding.bottomNavigationView.hide()
            }

            // These tab screens show both views again; no new banner is loaded for them here.
            R.id.homeFragment,
            R.id.soundFragment,
            R.id.settingFragment -> {
                binding.bottomNavigationView.visibility = View.VISIBLE
                binding.frameBanner.visibility = View.VISIBLE
            }
            // Other screens show the banner ad without the bottom navigation.
            else -> {
                binding.frameBanner.visibility = View.VISIBLE
                // A banner load is started each time one of these destinations is reached.
                activity.loadBanner(binding.frameBanner, IdAdsEnum.BANNER_HOME)
                binding.bottomNavigationView.hide()
            }
        }
    }
}
