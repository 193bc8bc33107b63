// Stand-in for a Vungle ads SDK ui type (the ad web view bridge): its step does nothing
// because the stand-in SDK shows no ad web views.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class i_2 {
    companion object {
        @JvmStatic
        fun b(bridge: i_2, webView: WebView?) {}
    }
}
