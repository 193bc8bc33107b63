// Stand-in for the certificate-chain cleaner type of an HTTP client: turns the chain a server sent
// into the chain from its certificate to a trusted root. The same name is also the remote database's
// tracked-query store: y saves a tracked query (nothing persists here).
package com.bumptech.glide

import app.markers.TrackedQuery
import java.security.cert.Certificate

abstract class e_2 {
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    open fun y(trackedQuery: TrackedQuery) {}
}
