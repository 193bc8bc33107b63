// Stand-in for Play Billing's pending purchases params (renamed): the default ones.
package androidx.work

import com.android.billingclient.api.PendingPurchasesParams

class p_2 : PendingPurchasesParams()
