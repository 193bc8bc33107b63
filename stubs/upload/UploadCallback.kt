// Stand-in for the Facebook SDK's upload callback of the crash reports it sends; nothing is
// sent here, so it is never answered.
package upload

import report.CrashReport

class UploadCallback(val reports: List<CrashReport>, val kind: Int)
