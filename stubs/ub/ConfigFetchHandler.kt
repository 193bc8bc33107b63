// Stand-in for Firebase Remote Config's fetch handler: with no server, a fetch
// answers status 0 with the defaults as the fetched config; configStore keeps the activated one.
package ub

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

class ConfigFetchHandler(private val defaults: Map<String, String>) {
    val configStore = ConfigStore()
    val executor = Executor { it.run() }

    fun fetch(etag: String?, authToken: String?, time: Date, personalization: Map<String, String>): FetchResponse =
        FetchResponse(0, HashMap(defaults))

    class ConfigStore {
        var config: Map<String, String> = emptyMap()
            private set

        fun save(config: Map<String, String>): Task<Map<String, String>> {
            this.config = config
            return Tasks.forResult(config)
        }
    }
}

class FetchResponse(val status: Int, val config: Map<String, String>)
