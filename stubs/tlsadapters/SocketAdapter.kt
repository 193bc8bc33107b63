// Stand-in for the socket-adapter type of an HTTP client's TLS platform: one way of setting
// SNI and ALPN on a family of SSL sockets and of reading the protocol they agreed on.
package tlsadapters

import javax.net.ssl.SSLSocket

interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)

    fun selectedProtocol(sslSocket: SSLSocket): String?
}
