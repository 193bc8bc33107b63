/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. Each call hands
 * the manager the continuation wrapped as an OutcomeReceiver, along with an executor that runs the
 * callback directly on whichever thread delivers it. The coroutine then resumes with the result or
 * throws the reported error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.ApiCompat
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MeasurementApi(context: Context) : MeasurementApiBase() {
    private val measurementManager: MeasurementManager

    init {
        measurementManager = context.getSystemService(
            MeasurementManager::class.java
        )
    }

    override suspend fun getMeasurementApiStatus(): Int {
        // Resumes with the status value the receiver gets, or throws the error it gets.
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        // inputEvent may be null, and the result value is discarded, so the caller only waits for
        // completion or failure.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(attributionSource, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    override suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(trigger, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    // The following requests never complete normally: the helper they call does not return.
    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.deletionUnavailable()
        }
    }

    suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.webSourceUnavailable()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            ApiCompat.webTriggerUnavailable()
        }
    }
}
