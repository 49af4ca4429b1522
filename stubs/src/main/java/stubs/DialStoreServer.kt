// Stand-in for the dial store the app asks for a MelriTec watch's market page (melritec.MelriTecDialService, the
// vendor's dial-list server, not reachable here): a small HTTPS server on this machine (LocalServer's own key). The app
// finds it through its "hetangsmart_diallist_url" setting; the CRP SDK stand-in's watch-face store asks it too.
package stubs

/**
 * Holds the dials it is given ([start]). A dial-list request (GET, with the watch's screen as "lcd"; the market's list
 * and the custom dial's styles, dial/custom and dial/customgui, alike) is answered with the dials made for that screen,
 * each with links to its preview image (GET dials/ID.png) and its dial file (GET dials/ID.bin) and the file's size.
 */
object DialStoreServer : LocalServer() {
    /** A dial for the screens of type [lcd], with its [image] and dial [file]. */
    class Dial(val id: Int, val name: String, val lcd: Int, val image: ByteArray, val file: ByteArray)

    override val https = true

    /** The base address while it serves (without a trailing "/"), else null. */
    var address: String? = null
        private set

    /** Starts serving [dials]; returns the base address (without a trailing "/", as the app's setting holds it). */
    @JvmStatic
    fun start(dials: List<Dial>): String {
        address = serve { exchange, base ->
            val query = parameters(exchange.requestURI.rawQuery)
            val path = exchange.requestURI.path
            val asked = dials.find { path == "/dials/${it.id}.png" || path == "/dials/${it.id}.bin" }
            val body = when {
                asked != null -> if (path.endsWith(".png")) asked.image else asked.file
                "lcd" in query -> dials.filter { it.lcd.toString() == query["lcd"] }.joinToString(",", "{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":[", "]}") {
                    "{\"id\":${it.id},\"name\":\"${it.name}\",\"styleName\":\"${it.name}\",\"binSize\":${it.file.size},\"imgUrl\":\"${base}dials/${it.id}.png\",\"binUrl\":\"${base}dials/${it.id}.bin\"}"
                }.toByteArray()
                else -> ByteArray(0)
            }
            respond(exchange, if (body.isEmpty()) 404 else 200, body)
        }.removeSuffix("/")
        return address!!
    }

    override fun stop() {
        super.stop()
        address = null
    }
}
