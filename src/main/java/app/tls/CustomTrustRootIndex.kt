/*
 * Finds the trusted root that issued a certificate by reflectively calling a lookup method on a
 * trust manager. Equality and hashing use both the trust manager and the method, so two indexes
 * are equal only when both match.
 */
package app.tls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import trust.TrustRootIndex

class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            // The Method is invoked on trustManager with cert as its only argument, and its result
            // is cast to TrustAnchor.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An inaccessible method is treated as a broken invariant, not as a lookup miss.
            throw AssertionError("unable to get issues and signature", e)
        } catch (_: InvocationTargetException) {
            // An exception thrown inside the invoked method counts as no matching issuer and
            // yields null.
            null
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTrustRootIndex) return false

        if (trustManager != other.trustManager) return false
        if (findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        // Combines both fields' hashes with the usual multiplier of 31, consistent with equals.
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, " +
                "findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
