/*
 * Acts as a media codec checker backed by MediaCodecList, a crash settings parser, a crash entry
 * filter and a provider, all in one type. Only get reads the type value that the constructors set.
 * The companion turns a permissions JSON into granted, declined and expired name lists. It also
 * loads saved crash reports, keeps the valid ones, sorts them with ReportComparator(2), and hands
 * up to five of them to d_2.y under "crash_reports".
 */
package app.crashreport

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.bumptech.glide.d_2
import com.facebook.internal.h0_2
import com.facebook.internal.Utility
import provided.IntProvider
import sorting.ReportComparator
import session.CrashSessionConfig
import flags.CollectFlags
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import report.CrashReport
import settings.AppSettings
import settings.SettingsParser
import upload.UploadCallback
import codeclist.CodecListProvider
import mediacodec.CodecSupportChecker
import permissions.PermissionsResult
import crashentry.CrashReportEntry
import transport.DatatransportContext
import provider.SettingsProvider

class SdkSupport(var type: Int) : CodecSupportChecker, CodecListProvider, SettingsParser, SettingsProvider {

    // Types outside 1..16 fall back to 0; the second argument is not used
    constructor(type: Int, extra: Int) : this(if (type in 1..16) type else 0)

    /**
     * Any source object gives type 25, which get handles like any unmatched type.
     */
    constructor(source: Any?) : this(25)

    constructor() : this(21)

    companion object {
        @JvmStatic
        fun parsePermissions(json: JSONObject): PermissionsResult {
            // A missing "permissions" object or "data" array throws here; the fields of each entry
            // use opt reads instead.
            val permissionsArray = json.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String>()
            val declined = ArrayList<String>()
            val expired = ArrayList<String>()
            for (i in 0 until permissionsArray.length()) {
                val permissionObject = permissionsArray.optJSONObject(i)
                val name = permissionObject.optString("permission")
                // ignore "installed" permission
                if (name.isEmpty() || name == "installed") {
                    continue
                }
                // Any other or missing status drops the name, and duplicates stay in the order
                // they appear; e.g. {"permission":"email","status":"granted"} lands only in
                // granted.
                when (permissionObject.optString("status")) {
                    "granted" -> granted.add(name)
                    "declined" -> declined.add(name)
                    "expired" -> expired.add(name)
                }
            }
            return PermissionsResult(granted, declined, expired)
        }

        @JvmStatic
        fun uploadCrashReports() {
            // Nothing is read or sent while data processing is restricted.
            if (Utility.isDataProcessingRestricted) return
            val validReports = JSONArray()
            (d_2.n()?.listFiles(h0_2(1)) ?: emptyArray())
                .map { CrashReport(it) }
                .filter { it.isValid() }
                .sortedWith(ReportComparator(2))
                .also { crashReports ->
                    for (i in 0 until min(crashReports.size, 5)) {
                        validReports.put(crashReports[i])
                    }
                }
                .also { d_2.y("crash_reports", validReports, UploadCallback(it, 1)) }
        }
    }

    override fun isSecureAvcSupported(
        secureDecoderName: String?,
        codecMime: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // The capabilities are ignored, and null never matches, so only this exact decoder name
        // and MIME pair return true.
        return "secure-playback" == secureDecoderName && "video/avc" == codecMime
    }

    override fun isCodecBlocked(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun evaluate(entry: Any?): Boolean {
        // Throws if entry is null or is not a CrashReportEntry.
        val crashReportEntry = entry as CrashReportEntry?
        return crashReportEntry!!.enabled
    }

    override fun parseSettings(
        fetchSettingsOperation: SdkSupport?,
        json: JSONObject
    ): AppSettings {
        json.optInt("settings_version", 0)
        // This is in seconds, so the default of 3600 gives one hour when expires_at is absent.
        val cacheDuration = json.optInt("cache_duration", 3600).toLong()
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionConfig: CrashSessionConfig
        sessionConfig = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            CrashSessionConfig(
                sessionJson.optInt("max_custom_exception_events", 8),
                4
            )
        } else {
            // Reading from a fresh empty object always yields the default 8, and the second value
            // is fixed at 4 in both branches.
            CrashSessionConfig(
                JSONObject().optInt(
                    "max_custom_exception_events",
                    8
                ), 4
            )
        }
        // Unlike the optional reads above, a missing "features" key throws.
        val featuresJson = json.getJSONObject("features")
        val flags: CollectFlags = CollectFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )
        val expiresAt: Long
        expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // For example, a cache_duration of 3600 sets the expiry 3,600,000 ms after now.
            System.currentTimeMillis() + cacheDuration * 1000
        }
        return AppSettings(
            expiresAt,
            sessionConfig,
            flags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun get(): Any? {
        // Only types 18 and 19 get their own values, and every other type, including 0, 21 and 25,
        // gets IntProvider(0).
        return when (type) {
            18 -> "com.google.android.datatransport.events"

            // Throws instead of returning null when no DatatransportContext instance is set.
            19 -> DatatransportContext.instance
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

            else -> IntProvider(0)
        }
    }
}
