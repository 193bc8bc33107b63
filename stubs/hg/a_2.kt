// Stand-in for the WebView support library's boundary helper: c wraps an invocation handler as
// a boundary interface, through androidx.webkit's (served) BoundaryInterfaceReflectionUtil.
package hg

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

object a_2 {
    @JvmStatic
    fun c(type: Class<*>, handler: InvocationHandler?): Any? = BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
