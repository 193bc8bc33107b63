/*
 * Reads the app's suggested-events settings into two ordered sets of event names. When either set
 * has entries and a rule file exists, it initializes FeatureExtractor and passes the current
 * activity to processActivity. processActivity sends an activity to ActivityViewTracker.tracker
 * only when the enabled flag is set, the extractor is initialized and a set is non-empty; in every
 * other case the activity goes to g_2.K. The sets are only ever added to, so repeated parses
 * accumulate names and drop duplicates. Every method returns early once CrashShieldHandler flags
 * the object as crashing.
 */
package app.analytics

import android.app.Activity
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.g_2
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object PredictionEvents {
    /**
     * Starts false, and while it stays false processActivity always falls through to g_2.K.
     */
    @JvmField
    val enabled = AtomicBoolean(false)
    /**
     * Names from the "production_events" array, kept in insertion order; a name seen in an earlier
     * parse is stored once.
     */
    @JvmField
    val productionEvents = LinkedHashSet<String>()
    /**
     * Names from "eligible_for_prediction_events", with the same ordering and duplicate rules as
     * productionEvents.
     */
    @JvmField
    val eligibleEvents = LinkedHashSet<String>()

    @JvmStatic
    @Synchronized
    fun fetchSettings() {
        if (CrashShieldHandler.isObjectCrashing(PredictionEvents::class.java)) {
            return
        }
        try {
            FacebookSdk.getExecutor().execute(PredictionSettingsRunnable(14))
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, PredictionEvents::class.java)
        }
    }

    @JvmStatic
    fun processActivity(activity: Activity) {
        if (CrashShieldHandler.isObjectCrashing(PredictionEvents::class.java)) {
            return
        }
        // Plain exceptions are dropped silently. Only other Throwables are reported to
        // CrashShieldHandler.
        try {
            if (enabled.get()) {
                // Guarded read of the extractor's initialized flag
                val initialized = if (!CrashShieldHandler.isObjectCrashing(FeatureExtractor::class.java)) {
                    try {
                        FeatureExtractor.initialized
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, FeatureExtractor::class.java)
                        false
                    }
                } else {
                    false
                }
                // All three gates must pass. For example, an initialized extractor with both sets
                // empty still reaches g_2.K.
                if (initialized && (productionEvents.isNotEmpty() || eligibleEvents.isNotEmpty())) {
                    ActivityViewTracker.tracker.J(activity)
                    return
                }
            }
            g_2.K(activity)
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, PredictionEvents::class.java)
        }
    }

    fun loadSettings() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // The method returns quietly when no app settings are available or the
            // suggested-events string is null, and no sets change.
            val appSettings: FetchedAppSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val eventsConfig: String = appSettings.suggestedEventsSetting ?: return
            // Parsing adds to the sets before they are checked, so names kept from earlier parses
            // also satisfy this test.
            parseSettings(eventsConfig)
            if (productionEvents.isNotEmpty() || eligibleEvents.isNotEmpty()) {
                val ruleFile: File? = ModelManager.getRuleFile(ModelManager.Task.MTML_APP_EVENT_PREDICTION)
                // With no rule file, FeatureExtractor.initialize is skipped and no activity is
                // processed.
                if (ruleFile == null) {
                    return
                }
                FeatureExtractor.initialize(ruleFile)
                // Any activity already on screen is routed at once, without waiting for its next
                // lifecycle callback.
                val activity = ActivityLifecycleTracker.getCurrentActivity()
                if (activity != null) {
                    processActivity(activity)
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this@PredictionEvents)
        }
    }

    /**
     * Malformed JSON, or a key whose value is not an array, throws a JSONException. That exception
     * is swallowed, and any names added before the failure stay in the sets.
     */
    fun parseSettings(json: String) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settingsJson = JSONObject(json)
            if (settingsJson.has("production_events")) {
                val productionArray = settingsJson.getJSONArray("production_events")
                val length: Int = productionArray.length()
                // The length check guards the do-while, which would otherwise read index 0 of an
                // empty array. With length 3, indices 0, 1 and 2 are added, then next becomes 3
                // and the loop stops.
                if (length > 0) {
                    var i: Int = 0
                    do {
                        val next: Int = i + 1
                        productionEvents.add(productionArray.getString(i))
                        i = next
                    } while (next < length)
                }
            }
            if (settingsJson.has("eligible_for_prediction_events")) {
                val eligibleArray = settingsJson.getJSONArray("eligible_for_prediction_events")
                val eligibleLength: Int = eligibleArray.length()
                // This uses the same guarded loop as the production array, so an empty array adds
                // nothing.
                if (eligibleLength > 0) {
                    var index: Int = 0
                    do {
                        val nextIndex: Int = index + 1
                        eligibleEvents.add(eligibleArray.getString(index))
                        index = nextIndex
                    } while (nextIndex < eligibleLength)
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this@PredictionEvents)
        }
    }
}
