// Stand-in for a shrunk crash-reporting settings entry: whether it is enabled.
package crashentry

class CrashReportEntry(val enabled: Boolean)
