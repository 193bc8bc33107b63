// Stand-in for a crash-reporting settings entry: whether it is enabled.
package crashentry

class CrashReportEntry(val enabled: Boolean)
