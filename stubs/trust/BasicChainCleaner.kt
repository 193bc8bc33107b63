// Stand-in for the basic chain cleaner of an HTTP client: from the server's certificate it
// follows issuers, taken from the trust-root index or else from the rest of the sent chain (by
// issuer name and signature), until a trusted certificate ends the chain; unrelated certificates
// are dropped, and a chain that reaches no trusted certificate fails.
package trust

import com.bumptech.glide.e_2
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class BasicChainCleaner(private val trustRootIndex: TrustRootIndex) : e_2() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val sent = chain.map { it as X509Certificate }.toMutableList()
        val cleaned = mutableListOf(sent.removeAt(0))
        while (cleaned.size <= MAX_LENGTH) {
            val last = cleaned.last()
            val trusted = trustRootIndex.findByIssuerAndSignature(last)
            // Returns at the first trust root; the library's cleaner keeps following issuers when
            // that root is not self-signed.
            if (trusted != null) {
                if (trusted != last) cleaned.add(trusted)
                return cleaned
            }
            val issuer = sent.firstOrNull { signedBy(last, it) }
                ?: throw SSLPeerUnverifiedException("No trusted certificate issued ${last.subjectX500Principal} for $hostname")
            sent.remove(issuer)
            cleaned.add(issuer)
        }
        throw SSLPeerUnverifiedException("Certificate chain too long for $hostname")
    }

    /**
     * Unlike the library's, this check ignores the issuer's basic constraints, so a non-CA
     * certificate can sign here.
     */
    private fun signedBy(cert: X509Certificate, issuer: X509Certificate): Boolean {
        if (cert.issuerX500Principal != issuer.subjectX500Principal) return false
        return try {
            cert.verify(issuer.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }

    private companion object {
        const val MAX_LENGTH = 9
    }
}
