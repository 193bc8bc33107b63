// Stand-in for a crash reporter's settings (AppSettings, values as read from the settings JSON)
// and the parser type that builds them.
package settings

import app.crashreport.SdkSupport
import flags.CollectFlags
import org.json.JSONObject
import session.CrashSessionConfig

class AppSettings(
    val expiresAt: Long,
    val sessionConfig: CrashSessionConfig,
    val flags: CollectFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

interface SettingsParser {
    fun parseSettings(fetchSettingsOperation: SdkSupport?, json: JSONObject): AppSettings
}
