// Stand-in for the Facebook SDK's permissions result: granted, declined and expired names.
package permissions

class PermissionsResult(val granted: List<String>, val declined: List<String>, val expired: List<String>)
