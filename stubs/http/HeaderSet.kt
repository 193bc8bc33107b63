// Stand-in for the header block of an HTTP client: its names and values, in order
// (name, value, name, value, ...).
package http

data class HeaderSet(val namesAndValues: List<String>)
