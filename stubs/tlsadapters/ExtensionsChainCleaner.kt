// Stand-in for the platform chain cleaner of an HTTP client's TLS platform: the platform's
// X509TrustManagerExtensions (made from trustManager) check the chain for the host and give the
// chain they trusted.
package tlsadapters

import android.net.http.X509TrustManagerExtensions
import com.bumptech.glide.e_2
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * trustManager is ignored here; the library's cleaner keeps it and compares cleaners by it.
 */
class ExtensionsChainCleaner(
    trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
) : e_2() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val certificates = chain.map { it as X509Certificate }.toTypedArray()
        try {
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }
}
