// Stand-in for Firebase Remote Config, without a server: setDefaultsAsync reads the defaults XML
// (<defaultsMap><entry><key/><value/></entry>...) through the app's resources; fetchAndActivate
// fetches through the fetch handler, which answers those defaults, and activates them.
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.res.Resources
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.Date
import org.xmlpull.v1.XmlPullParser
import ub.ConfigFetchHandler

class FirebaseRemoteConfig(private val resources: Resources) {
    private val defaults = HashMap<String, String>()
    private val fetchHandler = ConfigFetchHandler(defaults)

    /**
     * Ignores the settings; Firebase keeps them for later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { defaults[it] = value.orEmpty() }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
        return Tasks.forResult(null)
    }

    /**
     * Its task gives true whenever it succeeds; Firebase gives false when the fetched values were
     * already active.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val response = fetchHandler.fetch(null, null, Date(), emptyMap())
        return fetchHandler.configStore.save(response.config)
            .onSuccessTask(fetchHandler.executor) { Tasks.forResult(true) }
    }

    companion object {
        private var current: FirebaseRemoteConfig? = null
        private var application: Application? = null

        /** One instance per application (under Robolectric, each test's own). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.application
            if (app !== application) {
                application = app
                current = FirebaseRemoteConfig(app.resources)
            }
            return current!!
        }
    }
}
