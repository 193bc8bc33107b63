// Stand-in for the trust-root index of an HTTP client: finds the trusted certificate that
// issued and signed a certificate, or null.
package trust

import java.security.cert.X509Certificate

fun interface TrustRootIndex {
    fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate?
}
