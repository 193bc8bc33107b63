// Stand-in for an InMobi SDK task (J1): its step f does nothing because the stand-in SDK has
// no InMobi work to run.
package com.inmobi.media

class J1 {
    fun f(): Any? = Unit
}
