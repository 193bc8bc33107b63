package androidx.lifecycle

/**
 * The app's live value: App's battery level, a screen's loaded ad. [g] sets it on the main thread
 * and every active observer gets it.
 */
class d0_2 : MutableLiveData<Any?>() {
    fun g(value: Any?) {
        setValue(value)
    }
}
