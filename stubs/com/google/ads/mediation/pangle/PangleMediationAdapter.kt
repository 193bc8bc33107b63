// Stand-in for the Pangle mediation adapter of Google Mobile Ads: its log tag.
package com.google.ads.mediation.pangle

class PangleMediationAdapter {
    companion object {
        const val TAG = "PangleMediationAdapter"
    }
}
