// Stand-in for the header-block builder of an HTTP client: addLenient adds a raw header line, split
// at its first colon into a trimmed name and value (a line without a colon has an empty name); build
// makes the HeaderSet.
package http

class HeaderSetBuilder {
    private val namesAndValues = ArrayList<String>()

    fun addLenient(line: String): HeaderSetBuilder {
        // Unlike OkHttp, which looks for the colon from the second character on and trims only the
        // value, this splits at any first colon and trims both.
        val colon = line.indexOf(':')
        namesAndValues += if (colon < 0) "" else line.substring(0, colon).trim()
        namesAndValues += line.substring(colon + 1).trim()
        return this
    }

    fun build(): HeaderSet = HeaderSet(namesAndValues.toList())
}
