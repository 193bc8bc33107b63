// Stand-in for the reCAPTCHA wrapper's token callback: l takes a token; it keeps nothing unless a
// subclass does.
package kotlin.jvm.internal

abstract class l_2(owner: Any?) {
    open fun l(token: String?): Any? = null
}
