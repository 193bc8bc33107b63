/*
 * Subclasses supply socket setup, protocol choice, chain cleaning and the cleartext rule. The base
 * class builds the trust root index itself: it prefers the trust manager's own lookup method and
 * falls back to a linear search of its accepted issuers.
 */
package app.tls

import com.bumptech.glide.e_2
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import trust.TrustRootIndex

/**
 * The TLS side of a platform: how its sockets get SNI and ALPN, and how a server's chain is checked.
 */
abstract class TlsPlatform {

    abstract fun configureTlsSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)

    abstract fun selectProtocol(sslSocket: SSLSocket): String?

    abstract fun buildCertificateChainCleaner(trustManager: X509TrustManager): e_2

    abstract fun isCleartextTrafficPermitted2(hostname: String): Boolean

    /**
     * A trust manager with the platform's findTrustAnchorByIssuerAndSignature lookup is asked through
     * it (CustomTrustRootIndex); any other is searched among its accepted issuers, by name and
     * signature.
     */
    fun buildTrustRootIndex(trustManager: X509TrustManager): TrustRootIndex {
        try {
            val method = trustManager.javaClass.getDeclaredMethod(
                "findTrustAnchorByIssuerAndSignature", X509Certificate::class.java
            )
            // The method may not be public, so access checks are lifted before
            // CustomTrustRootIndex calls it.
            method.isAccessible = true
            return CustomTrustRootIndex(trustManager, method)
        } catch (_: NoSuchMethodException) {
        }
        // The issuers array is fetched here once and captured by the lambda.
        val roots = trustManager.acceptedIssuers
        return TrustRootIndex { cert ->
            roots.firstOrNull { root ->
                root.subjectX500Principal == cert.issuerX500Principal &&
                    try {
                        // Matching names alone are not enough. A candidate is kept only if its
                        // public key verifies the certificate's signature; the first such root is
                        // returned, or null when none verifies.
                        cert.verify(root.publicKey)
                        true
                    } catch (_: GeneralSecurityException) {
                        false
                    }
            }
        }
    }
}
