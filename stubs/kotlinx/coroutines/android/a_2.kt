// Stand-in for kotlinx.coroutines' shrunk Android handler dispatcher: runs each block on the handler.
package kotlinx.coroutines.android

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class a_2(private val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
