// Stand-in for the Facebook SDK's report order: newest report first.
package sorting

import report.CrashReport

class ReportComparator(val kind: Int) : Comparator<CrashReport> {
    override fun compare(a: CrashReport, b: CrashReport): Int = b.timestamp.compareTo(a.timestamp)
}
