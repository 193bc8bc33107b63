/*
 * Forwards to the stored purchase flag, so the answer changes only when that flag changes.
 */
package adsgate

import android.content.Context
import app.purchase.isAdFree

/** Whether ads are off for this screen: a premium user sees none. */
object AdsGate {
    fun isAdsDisabled(context: Context): Boolean = context.isAdFree()
}
