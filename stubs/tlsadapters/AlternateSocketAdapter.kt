// Stand-in for the alternate socket adapter of an HTTP client's TLS platform: for
// Conscrypt-style sockets without the standard ALPN API (older Android), set through their own
// setUseSessionTickets, setHostname, setAlpnProtocols and getAlpnSelectedProtocol methods.
package tlsadapters

import javax.net.ssl.SSLSocket

class AlternateSocketAdapter : SocketAdapter {

    /**
     * Always true here, whereas the library's adapter reports support only on Android.
     */
    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = hasAlpnMethods(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        val socketClass = sslSocket.javaClass
        socketClass.getMethod("setUseSessionTickets", Boolean::class.javaPrimitiveType).invoke(sslSocket, true)
        if (hostname != null) socketClass.getMethod("setHostname", String::class.java).invoke(sslSocket, hostname)
        // ALPN's wire form: each name as one length byte and its ASCII bytes.
        val wire = protocols.map { it.toString().toByteArray(Charsets.US_ASCII) }
            .fold(ByteArray(0)) { all, name -> all + name.size.toByte() + name }
        socketClass.getMethod("setAlpnProtocols", ByteArray::class.java).invoke(sslSocket, wire)
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        val selected = sslSocket.javaClass.getMethod("getAlpnSelectedProtocol").invoke(sslSocket) as ByteArray?
        return selected?.toString(Charsets.US_ASCII)
    }

    companion object {
        /**
         * The library's factory matches by a package-name prefix on the socket's class; this one
         * matches by the two ALPN methods alone.
         */
        fun factory(): DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean = hasAlpnMethods(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = AlternateSocketAdapter()
        }

        private fun hasAlpnMethods(sslSocket: SSLSocket): Boolean =
            sslSocket.javaClass.methods.any { it.name == "setAlpnProtocols" } &&
                sslSocket.javaClass.methods.any { it.name == "getAlpnSelectedProtocol" }
    }
}
