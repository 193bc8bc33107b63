// Stand-in for the base of the privacy sandbox measurement API (the status, source and trigger
// registration that MeasurementApi answers through the platform's MeasurementManager) and its web and
// deletion request types.
package measurement

import android.net.Uri
import android.view.InputEvent

abstract class MeasurementApiBase {
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)
}

class DeletionRequest

class WebSourceRegistrationRequest

class WebTriggerRegistrationRequest
