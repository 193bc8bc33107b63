package premium

import androidx.fragment.app.Fragment
import app.purchase.isPurchased

/** Whether the user bought premium (see app.purchase.isPurchased). */
fun Fragment.isPremium(): Boolean = requireContext().isPurchased()
