// Stand-in for the fallback socket adapter of an HTTP client's TLS platform: for any other
// SSL socket, sets only SNI (SSLParameters.serverNames); such sockets agree on no ALPN protocol.
package tlsadapters

import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket

class FallbackSocketAdapter : SocketAdapter {

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = true

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        if (hostname == null) return
        val parameters = sslSocket.sslParameters
        parameters.serverNames = listOf(SNIHostName(hostname))
        sslSocket.sslParameters = parameters
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? = null

    companion object {
        fun factory(): DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean = true

            override fun create(sslSocket: SSLSocket): SocketAdapter = FallbackSocketAdapter()
        }
    }
}
