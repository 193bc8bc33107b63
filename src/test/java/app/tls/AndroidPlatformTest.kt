/*
 * Tests AndroidPlatform's TLS hooks under Robolectric, with Conscrypt off. One test runs a real
 * loopback handshake between a SunJSSE server and client. It checks that configureTlsSocket sends
 * the SNI host name and an ALPN list, and that selectProtocol reads the protocol the server
 * picked. The other test builds a certificate-chain cleaner from a trust manager that offers
 * findTrustAnchorByIssuerAndSignature. It checks the repaired chain and the failure case. Both
 * tests share the root, intermediate and leaf hierarchy held in the fields.
 */
package app.tls

import android.app.Application
import java.net.InetAddress
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.ExtendedSSLSession
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AndroidPlatformTest {

    /**
     * A path length of 1 lets the root sign the intermediate CA, and 0 lets the intermediate sign
     * only end certificates such as the leaf.
     */
    private val root = HeldCertificate.Builder().certificateAuthority(1).build()
    private val intermediate = HeldCertificate.Builder().certificateAuthority(0).signedBy(root).build()
    private val leaf = HeldCertificate.Builder().signedBy(intermediate).build()

    @Test
    fun setsSniAndAlpnAndReadsTheSelectedProtocol() {
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(leaf, intermediate.certificate).build()
        val server = jdkContext(serverCertificates).serverSocketFactory
            .createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        // The client offers http/1.1 first, but the assertion expects h2, so the server's own
        // order decides the pick.
        server.sslParameters = server.sslParameters.apply { applicationProtocols = arrayOf("h2", "http/1.1") }
        // This is written on the server thread and read only after join, which makes the write
        // visible here.
        var serverName: String? = null
        val serverSide = thread {
            (server.accept() as SSLSocket).use {
                it.startHandshake()
                // single() throws if the client sent no name or several. That failure stays on the
                // server thread, leaving serverName null for the final assertion to catch.
                serverName = ((it.session as ExtendedSSLSession).requestedServerNames.single() as SNIHostName).asciiName
            }
        }
        // Trusting only the root works because the server sends the leaf together with the
        // intermediate.
        val clientCertificates = HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build()
        val socket = jdkContext(clientCertificates).socketFactory
            .createSocket(InetAddress.getLoopbackAddress(), server.localPort) as SSLSocket
        val platform = AndroidPlatform()

        socket.use {
            // This must come before startHandshake, because SNI and ALPN travel in the
            // ClientHello.
            platform.configureTlsSocket(it, "api.example.test", listOf("http/1.1", "h2"))
            it.startHandshake()
            assertEquals("h2", platform.selectProtocol(it))
        }
        serverSide.join()
        server.close()
        assertEquals("api.example.test", serverName)
    }

    // The JDK's own TLS: OkHttp's platform, which HandshakeCertificates.sslContext() asks, stays as
    // an earlier test with the app found it (Conscrypt).
    private fun jdkContext(certificates: HandshakeCertificates) = SSLContext.getInstance("TLS", "SunJSSE")
        .apply { init(arrayOf(certificates.keyManager), arrayOf(certificates.trustManager), null) }

    /** A trust manager with the platform's issuer lookup, which throws when no trusted root issued a cert. */
    class LookupTrustManager(private val trusted: X509Certificate) : X509TrustManager {
        /**
         * Both checks always throw, so the cleaner can draw trust only from the lookup method
         * below.
         */
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException()
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException()
        override fun getAcceptedIssuers() = arrayOf(trusted)

        fun findTrustAnchorByIssuerAndSignature(cert: X509Certificate): TrustAnchor {
            // The issuer name must match first, and then the signature must verify against the
            // trusted key.
            if (cert.issuerX500Principal != trusted.subjectX500Principal) throw CertificateException("untrusted")
            try {
                cert.verify(trusted.publicKey)
            } catch (e: GeneralSecurityException) {
                throw CertificateException(e)
            }
            return TrustAnchor(trusted, null)
        }
    }

    @Test
    fun cleansAChainToItsTrustedRoot() {
        val cleaner = AndroidPlatform().buildCertificateChainCleaner(LookupTrustManager(root.certificate))
        // This self-signed certificate belongs to no chain that reaches the root.
        val stranger = HeldCertificate.Builder().build().certificate

        // The root is absent from the input but expected in the output, so it must come from the
        // trust anchor. The stranger must be dropped.
        assertEquals(
            listOf(leaf.certificate, intermediate.certificate, root.certificate),
            cleaner.clean(listOf(leaf.certificate, stranger, intermediate.certificate), "api.example.test"),
        )
        // With the stranger first, the chain starts at a certificate that leads to no trusted
        // root, so cleaning must throw.
        assertThrows(SSLPeerUnverifiedException::class.java) {
            cleaner.clean(listOf(stranger, leaf.certificate), "api.example.test")
        }
    }
}
