/*
 * Assigns value directly, which LiveData accepts only on the main thread; on any other thread it
 * throws.
 */
package app.iap.listeners

import androidx.lifecycle.MutableLiveData

/** Sets a screen's live value on the main thread (the shortened name these listeners call). */
internal fun <T> MutableLiveData<T>.g(value: T) {
    this.value = value
}
