// Stand-in for the content host (animations, thumbnails, wallpapers, sounds): a static HTTP server on
// 127.0.0.1 that serves the files under stubs/content/ by their path.
package contentserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection

object ContentServer {
    private var server: HttpServer? = null

    /**
     * Starts the server once (port 0: any free port) on the files under [root], points the app's
     * content address (system property content.address) at it and gives that address.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(root: File = File("stubs/content")): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            val base = root.canonicalFile
            createContext("/") { exchange ->
                try {
                    val file = File(base, exchange.requestURI.path).canonicalFile
                    if (exchange.requestMethod != "GET" || !file.isFile || !file.path.startsWith(base.path + File.separator)) {
                        exchange.sendResponseHeaders(404, -1)
                    } else {
                        exchange.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                        exchange.sendResponseHeaders(200, file.length())
                        file.inputStream().use { input -> input.copyTo(exchange.responseBody) }
                    }
                } finally {
                    exchange.close()
                }
            }
            start()
            server = this
        }
        val address = "http://127.0.0.1:${running.address.port}/"
        System.setProperty("content.address", address)
        return address
    }
}
