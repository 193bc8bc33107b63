// Stand-in for a crash reporter's feature flags.
package flags

class CollectFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
