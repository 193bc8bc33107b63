// Stand-in for a Vungle ads SDK session type (the bid-token encoder): its steps do nothing
// because the stand-in SDK bids nothing.
package com.vungle.ads.internal.session

class a_2 {
    companion object {
        @JvmStatic
        fun a(encoder: a_2) {}

        @JvmStatic
        fun b(encoder: a_2, value: String) {}
    }
}
