// Stand-in for a crash reporter's session settings.
package session

class CrashSessionConfig(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
