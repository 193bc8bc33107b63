// Stand-in for the measurement API's compatibility helpers: the deletion and web registration
// requests are not available here, so each throws.
package compat

object ApiCompat {
    fun deletionUnavailable(): Nothing = throw UnsupportedOperationException("deleteRegistrations is not available")

    fun webSourceUnavailable(): Nothing = throw UnsupportedOperationException("registerWebSource is not available")

    fun webTriggerUnavailable(): Nothing = throw UnsupportedOperationException("registerWebTrigger is not available")
}
