// Stand-in for a class of small callbacks whose kind is fixed at construction. Kind 6 is the
// reward of a Pangle rewarded ad handed on to the mediation callback (a RewardItem). As the analytics
// connector's event sink (EventFilter, ForwardingEventRegistrar), t(code, bundle) takes each forwarded
// event and, like the other analytics stand-ins, sends nothing.
package z3

import android.os.Bundle
import com.google.android.gms.ads.rewarded.RewardItem

open class d_2(val kind: Int, val owner: Any?, val item: Any?) : RewardItem() {
    open fun t(code: Int, bundle: Bundle) {}
}
