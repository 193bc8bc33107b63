// Stand-in for the deferred socket adapter of an HTTP client's TLS platform: asks its factory
// whether a socket is of its family and builds the real adapter from the first such socket.
package tlsadapters

import javax.net.ssl.SSLSocket

class DeferredSocketAdapter(private val factory: Factory) : SocketAdapter {

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }

    private var delegate: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        delegateFor(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? = delegateFor(sslSocket)?.selectedProtocol(sslSocket)

    @Synchronized
    private fun delegateFor(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(sslSocket)) delegate = factory.create(sslSocket)
        return delegate
    }
}
