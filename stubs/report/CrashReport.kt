// Stand-in for the Facebook SDK's instrument report (InstrumentData needs the SDK initialised, which
// this app never does): a crash report kept as a JSON file "crash_log_<time>.json" in the report
// directory (com.bumptech.glide.d_2.n()); built from a throwable, or read back from its file.
package report

import com.bumptech.glide.d_2
import com.facebook.internal.instrument.InstrumentData
import java.io.File
import org.json.JSONObject

class CrashReport private constructor(private val data: JSONObject?) {
    constructor(e: Throwable, type: InstrumentData.Type) : this(
        JSONObject()
            .put("timestamp", System.currentTimeMillis())
            .put("type", type.name)
            .put("reason", e.toString())
            .put("callstack", e.stackTraceToString())
    )

    /** An unreadable file gives an invalid report. */
    constructor(file: File) : this(
        try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
    )

    val timestamp: Long
        get() = data?.optLong("timestamp") ?: 0L

    fun isValid(): Boolean = data != null && timestamp > 0 && data.has("callstack")

    fun save() {
        if (!isValid()) return
        val dir = d_2.n() ?: return
        File(dir, "crash_log_$timestamp.json").writeText(data.toString())
    }

    override fun toString(): String = data?.toString() ?: "{}"
}
