// Stand-in for a crash reporter's event logger type: logs a bundle.
package eventlog

import android.os.Bundle

interface BundleLogger {
    fun log(bundle: Bundle?)
}
