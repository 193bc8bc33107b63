// Stand-in for the header-block builder of an HTTP client: c adds a raw header line, split at
// its first colon into a trimmed name and value (a line without a colon has an empty name); e builds
// the HeaderSet.
package com.facebook

import http.HeaderSet

class q_2 {
    private val namesAndValues = ArrayList<String>()

    fun c(line: String): q_2 {
        val colon = line.indexOf(':')
        namesAndValues += if (colon < 0) "" else line.substring(0, colon).trim()
        namesAndValues += line.substring(colon + 1).trim()
        return this
    }

    fun e(): HeaderSet = HeaderSet(namesAndValues.toList())
}
