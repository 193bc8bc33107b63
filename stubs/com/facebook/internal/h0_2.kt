// Stand-in for the Facebook SDK's file-name filters; kind 1 accepts the crash report files
// (crash_log_<time>.json).
package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

class h0_2(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.matches(Regex("crash_log_\\d+\\.json"))
}
