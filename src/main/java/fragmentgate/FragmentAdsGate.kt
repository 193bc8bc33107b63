/*
 * Needs an attached fragment, because requireContext throws when the fragment has no context.
 */
package fragmentgate

import androidx.fragment.app.Fragment
import app.purchase.isAdFree

/** Whether ads are off for this fragment: a premium user sees none. */
object FragmentAdsGate {
    fun isAdsDisabled(fragment: Fragment): Boolean = fragment.requireContext().isAdFree()
}
