// Stand-in for the shrunk certificate-chain cleaner type of an HTTP client (the name is the shrunk
// one): turns the chain a server sent into the chain from its certificate to a trusted root.
package com.bumptech.glide

import java.security.cert.Certificate

abstract class e_2 {
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>
}
