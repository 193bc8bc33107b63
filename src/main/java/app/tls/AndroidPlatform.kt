/*
 * Supplies Android-specific TLS behaviour: picking a socket adapter for protocol negotiation and
 * extension setup, building a certificate chain cleaner, and checking the cleartext policy. The
 * init block fixes an ordered list of supported adapters. configureTlsSocket and selectProtocol
 * both hand the socket to the first adapter that matches it, so list order decides precedence.
 * Chain cleaning prefers the platform's X509TrustManagerExtensions and otherwise uses a basic
 * cleaner over the trust root index.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.b_2
import tlsadapters.AlternateSocketAdapter
import tlsadapters.Api29SocketAdapter
import tlsadapters.DeferredSocketAdapter
import tlsadapters.ExtensionsChainCleaner
import tlsadapters.FallbackSocketAdapter
import tlsadapters.SocketAdapter
import tlsadapters.StandardSocketAdapter
import trust.BasicChainCleaner

class AndroidPlatform() : TlsPlatform() {

    val providers: List<SocketAdapter>

    init {
        // Candidates are listed in priority order, with the API 29 adapter first and included only
        // when SUPPORTS_ALPN holds. Any candidate whose isSupported returns false is dropped.
        providers = buildList {
            for (o in listOf(
                if (SUPPORTS_ALPN) Api29SocketAdapter() else null,
                DeferredSocketAdapter(StandardSocketAdapter.FACTORY),
                DeferredSocketAdapter(AlternateSocketAdapter.Companion.factory()),
                DeferredSocketAdapter(FallbackSocketAdapter.Companion.factory()),
            )) {
                if (o != null && o.isSupported()) add(o)
            }
        }
    }
    companion object {
        @JvmField
        val MIN_JDK_VERSION: b_2 = b_2(26, 0)
        @JvmField
        val SUPPORTS_ALPN =
            b_2.m() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ): Unit{
        // A socket that no adapter matches is left unconfigured.
        val platform = providers.firstOrNull { it.matchesSocket(sslSocket) } ?: return
        platform.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // When no adapter matches, no protocol is reported.
        val platform = providers.firstOrNull { it.matchesSocket(sslSocket) } ?: return null

        return platform.selectedProtocol(sslSocket)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): com.bumptech.glide.e_2 {
        // The constructor can reject a trust manager with IllegalArgumentException. That case is
        // mapped to null so the basic cleaner is used instead.
        val extensions: X509TrustManagerExtensions? = try {
            X509TrustManagerExtensions(trustManager)
        } catch (_: IllegalArgumentException) {
            null
        }

        val cleaner = extensions?.let { ExtensionsChainCleaner(trustManager, it) }

        return cleaner ?: BasicChainCleaner(buildTrustRootIndex(trustManager))
    }

    /**
     * Delegates to the platform NetworkSecurityPolicy, which decides per host.
     */
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

}
