// The part the local server stand-ins (FirmwareServer, WeatherServer, DialStoreServer ...) share: one small HTTP
// server on 127.0.0.1, on a free port, that answers every request with the stand-in's handler.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

abstract class LocalServer {
    private var server: HttpServer? = null

    /**
     * Stops the stand-in's server, then starts one that hands each request to [handler] with the server's base address
     * (ending in "/"); returns that address.
     */
    protected fun serve(handler: (exchange: HttpExchange, base: String) -> Unit): String {
        stop()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        http.createContext("/") { handler(it, base) }
        http.start()
        server = http
        return base
    }

    open fun stop() {
        server?.stop(0)
        server = null
    }

    /** The decoded parameters of query strings or form bodies ("a=1&b=x%20y"), in the order given. */
    protected fun parameters(vararg texts: String?): Map<String, String> =
        texts.flatMap { (it ?: "").split("&") }.filter { "=" in it }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** Answers [exchange] with [status] and [body] (none when it is empty). */
    protected fun respond(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
