// Stand-in for androidx.core 1.9's Continuation.asOutcomeReceiver (core here is 1.6): a platform
// OutcomeReceiver that resumes the continuation with the result or the error.
package androidx.core.os

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@RequiresApi(31)
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    object : OutcomeReceiver<R, E> {
        // androidx.core resumes only on the first callback and ignores any later one. This stub
        // resumes on every call, so a second result or error reaches the continuation again.
        override fun onResult(result: R) = resume(result)

        override fun onError(error: E) = resumeWithException(error)
    }
