/*
 * Installs as an uncaught-exception handler that walks the thrown throwable and its cause chain
 * looking for a stack frame accepted by d_2.q. On the first match it passes the original throwable
 * to c_2.e and saves it as a CrashReport. It then forwards to the wrapped default handler whether
 * or not anything matched.
 */
package app.crashreport

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.internal.instrument.InstrumentData
import report.CrashReport

class CrashHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        val TAG: String? = CrashHandler::class.java.canonicalName
        @JvmField
        var sharedInstance: CrashHandler? = null
        @JvmField
        val placeholderHelper = SdkSupport(0, 0)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var cause: Throwable? = e
        var previous: Throwable? = null
        // Stops when the cause is null or is the same object as the throwable just checked.
        loop@ while (cause != null && cause !== previous) {
            for (element in cause.stackTrace) {
                if (d_2.q(element)) {
                    c_2.e(e)
                    val crashReport = CrashReport(e, InstrumentData.Type.CrashReport)
                    crashReport.save()
                    // The labelled break leaves both loops, so at most one report is saved per
                    // crash.
                    break@loop
                }
            }
            previous = cause
            cause = cause.cause
        }

        defaultHandler?.uncaughtException(t, e)
    }
}
