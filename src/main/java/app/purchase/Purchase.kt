package app.purchase

import android.content.Context

/**
 * The one premium answer: CheckIsPurchased stores the purchase state as "IS_PURCHASED"; absent
 * or false means unpaid, so ads show.
 */
fun Context.isPurchased(): Boolean =
    getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
        .getBoolean("IS_PURCHASED", false)

/** A premium user sees no ads. */
fun Context.isAdFree(): Boolean = isPurchased()
