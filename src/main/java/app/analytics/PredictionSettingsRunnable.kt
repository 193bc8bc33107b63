/*
 * Each run makes one loadSettings call, on the thread that runs it.
 */
package app.analytics

/**
 * Kind 14: loads the prediction event settings on the SDK's executor (PredictionEvents.fetchSettings).
 */
class PredictionSettingsRunnable(val kind: Int) : Runnable {
    override fun run() {
        PredictionEvents.loadSettings()
    }
}
