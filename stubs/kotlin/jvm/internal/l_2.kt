// Stand-in for Material's text-appearance font callback: g gets the loaded font and whether it
// was had at once, f the reason a font could not be loaded. Its callers pass null to the constructor.
// l takes a token (the reCAPTCHA wrapper's callback form); it keeps nothing unless a subclass does.
package kotlin.jvm.internal

import android.graphics.Typeface

abstract class l_2(owner: Any?) {
    abstract fun g(typeface: Typeface, interactive: Boolean)

    abstract fun f(reason: Int)

    open fun l(token: String?): Any? = null
}
