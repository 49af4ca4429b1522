// The part the local server stand-ins (FirmwareServer, WeatherServer, DialStoreServer ...) share: one small HTTP
// server on 127.0.0.1, on a free port, that answers every request with the stand-in's handler; on https with a key of
// its own (made at run time by the JDK's keytool) that the runs and tests trust through [trustOwnKey].
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

abstract class LocalServer {
    private var server: HttpServer? = null

    /** Whether the stand-in answers on https (with the servers' own key). */
    protected open val https: Boolean = false

    /**
     * Stops the stand-in's server, then starts one that hands each request to [handler] with the server's base address
     * (ending in "/"); returns that address.
     */
    protected fun serve(handler: (exchange: HttpExchange, base: String) -> Unit): String {
        stop()
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), 0)
        val http = if (!https) HttpServer.create(address, 0) else HttpsServer.create(address, 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(key, PASSWORD) }.keyManagers, null, null)
            })
        }
        val base = "${if (https) "https" else "http"}://127.0.0.1:${http.address.port}/"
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

    companion object {
        private val PASSWORD = "local-server".toCharArray()

        /**
         * The servers' own key: a self-signed EC key for 127.0.0.1, made once per run by keytool (its file is named in a
         * system property, so that every class loader of the run, as each Robolectric sandbox has, serves the one key).
         */
        private val key: KeyStore by lazy {
            val file = File(System.getProperty("stubs.localServerKey") ?: synchronized(System.getProperties()) {
                System.getProperty("stubs.localServerKey") ?: File.createTempFile("local-server", ".p12").apply { delete(); deleteOnExit() }.also { file ->
                    val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                    val done = ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "EC", "-groupname", "secp256r1",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                        "-keystore", file.path, "-storepass", String(PASSWORD)).redirectErrorStream(true).start()
                    check(done.waitFor() == 0) { done.inputStream.bufferedReader().readText() }
                    System.setProperty("stubs.localServerKey", file.path)
                }.path
            })
            KeyStore.getInstance(file, PASSWORD)
        }

        /**
         * Makes this JVM trust the servers' key besides the JDK's own authorities, as a device with the key installed
         * would: the default trust store (which OkHttp's clients read when built) and the default socket factory of
         * HttpsURLConnection. Called by the test host before the app builds its clients; done once.
         */
        @JvmStatic
        fun trustOwnKey() = trust

        private val trust: Unit by lazy {
            val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
            if (cacerts.isFile) KeyStore.getInstance(cacerts, "changeit".toCharArray()).let { ca ->
                ca.aliases().toList().forEach { trusted.setCertificateEntry(it, ca.getCertificate(it)) }
            }
            trusted.setCertificateEntry("local-server", key.getCertificate("local"))
            val file = File.createTempFile("local-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { trusted.store(it, PASSWORD) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
            val context = SSLContext.getInstance("TLS")
            context.init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }.trustManagers, null)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        }
    }
}
