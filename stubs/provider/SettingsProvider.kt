// Stand-in for a provider type: get gives the provided value; evaluate checks a settings entry.
package provider

interface SettingsProvider {
    fun get(): Any?

    fun evaluate(entry: Any?): Boolean
}
