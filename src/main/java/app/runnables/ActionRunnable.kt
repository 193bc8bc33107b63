/*
 * Wraps a target and an integer kind in one Runnable so that actions for unrelated classes share a
 * single type; run() casts the target to the class its kind expects and hands it on.
 */
package app.runnables

import views.ViewUtils
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.custom.AlbumFragment
import com.dalrinex.batterymotion.ui.custom.AlbumWallpaperFragment
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import app.web.WebClient

// Runs one of several deferred actions on the target, chosen by kind.
class ActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        // A target that does not match its kind throws ClassCastException, and any kind outside 0
        // to 8 takes the else branch.
        when (kind) {
            0 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            1 -> {
                // The safe call skips release when there is no player, and the field is cleared
                // after that.
                val activity = target as MainActivity; activity.mediaPlayer?.release()
                activity.mediaPlayer = null
            }
            2 -> {
                // Throws NullPointerException if the fragment's binding is already null when this
                // runs.
                val fragment = target as AlbumFragment; ViewUtils.stretchSpinner(fragment.binding!!.spinner)
            }
            3 -> {
                val fragment = target as AlbumWallpaperFragment; ViewUtils.stretchSpinner(fragment.binding!!.spinner)
            }
            4 -> com.vungle.ads.j_2.c(target as VungleThreadPoolExecutor)
            5 -> BaseAd.b(target as BaseAd)
            6 -> BaseAdLoader.a(target as BaseAdLoader)
            7 -> WebClient.runTask(target as WebClient)
            8 -> com.vungle.ads.internal.session.a_2.a(target as com.vungle.ads.internal.session.a_2)
            else -> com.vungle.ads.internal.util.h_2.b(target as com.vungle.ads.internal.util.h_2)
        }
    }
}
