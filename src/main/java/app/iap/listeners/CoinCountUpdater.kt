/*
 * When run as a Runnable, it writes the gem count from the activity's preferences into the shop
 * toolbar's coin text.
 */
package app.iap.listeners

import android.widget.TextView
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import app.ui.binding.ActivityShopBinding

class CoinCountUpdater(
    private val activity: BuyCoinActivity,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                // Both branches do the same thing, so every variant gives the same text. The cast
                // throws if the binding is not an ActivityShopBinding.
                val b = activity.binding as ActivityShopBinding
                (b.toolbarBinding.coinText as TextView).text = activity.getSharePreference().getGemCount().toString()
            }
            else -> {
                val b = activity.binding as ActivityShopBinding
                (b.toolbarBinding.coinText as TextView).text = activity.getSharePreference().getGemCount().toString()
            }
        }
    }
}
