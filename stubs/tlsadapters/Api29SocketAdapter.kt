// Stand-in for the Android 10 socket adapter of an HTTP client's TLS platform: for the
// platform's own sockets (android.net.ssl.SSLSockets), with session tickets on, SNI and ALPN set
// through the standard SSLParameters API.
package tlsadapters

import android.net.ssl.SSLSockets
import android.os.Build
import javax.net.ssl.SSLSocket

class Api29SocketAdapter : StandardSocketAdapter() {

    override fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 29

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    /**
     * An IllegalArgumentException propagates here; the library's adapter rethrows it as
     * IOException.
     */
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        SSLSockets.setUseSessionTickets(sslSocket, true)
        super.configureTlsExtensions(sslSocket, hostname, protocols)
    }
}
