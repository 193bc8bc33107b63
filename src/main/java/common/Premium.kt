package common

import android.content.Context
import app.purchase.isPurchased

/** Whether the user bought premium (see app.purchase.isPurchased). */
fun Context.isPremium(): Boolean = isPurchased()
