package utils

import android.content.Context
import android.net.ConnectivityManager

/** The device's network state, as the screens and ad loaders check it before requesting ads. */
object NetworkState {
    /**
     * Whether ads can be requested: a network is connected. When false, screens skip their ads and
     * go on to their next step.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
