/*
 * On click, it stores a gem pack id in the buy-coin activity's `selectedProductId`, chosen by the
 * variant fixed at construction.
 */
package app.iap.listeners

import android.view.View
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity

class GemButtonClickListener(
    private val activity: BuyCoinActivity,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                activity.selectedProductId.g("gem_30")
            }
            1 -> {
                activity.selectedProductId.g("gem_124")
            }
            else -> {
                activity.selectedProductId.g("gem_500")
            }
        }
    }
}
