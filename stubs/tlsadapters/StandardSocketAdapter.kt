// Stand-in for the standard socket adapter of an HTTP client's TLS platform: sets SNI and
// ALPN through the standard SSLParameters API (Android 10+, Java 9+) and reads the agreed protocol.
package tlsadapters

import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

open class StandardSocketAdapter : SocketAdapter {

    override fun isSupported(): Boolean = HAS_ALPN_API

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = HAS_ALPN_API

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        val parameters = sslSocket.sslParameters
        if (hostname != null) parameters.serverNames = listOf(SNIHostName(hostname))
        parameters.applicationProtocols = protocols.map { it.toString() }.toTypedArray()
        sslSocket.sslParameters = parameters
    }

    // Null before the handshake, and when the peer agreed on none.
    override fun selectedProtocol(sslSocket: SSLSocket): String? =
        sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }

    companion object {
        private val HAS_ALPN_API = SSLParameters::class.java.methods.any { it.name == "setApplicationProtocols" }

        @JvmField
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean = HAS_ALPN_API

            override fun create(sslSocket: SSLSocket): SocketAdapter = StandardSocketAdapter()
        }
    }
}
