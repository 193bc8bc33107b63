// Stand-in for the WebView support library's provider factory: the supported features, the
// statics and a web view's provider.
package t3

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface j_2 {
    fun e(): Array<String?>

    fun getStatics(): StaticsBoundaryInterface

    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
}
