// Stand-in for a Vungle ads SDK platform type (the bidder-token callback wrapper): its step
// does nothing because the stand-in SDK bids nothing.
package com.vungle.ads.internal.platform

class b_2 {
    companion object {
        @JvmStatic
        fun b(wrapper: b_2, callback: Any?) {}
    }
}
