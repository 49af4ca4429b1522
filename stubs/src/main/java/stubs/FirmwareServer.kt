// Stand-in for the watch firmware (OTA) server the app asks through api.FirmwareApi (the vendor's server, not
// reachable here): a small HTTP server on this machine. The app finds it through its "otav2_url" setting.
package stubs

/**
 * Holds the newest firmware it is given ([start]: its version and image). A check (GET firmware/check) compares the
 * watch's version (the "version" parameter) with it: when the given one is newer it answers it as the common firmware,
 * with needUpdate "true" and a link to its image (GET firmware/file); otherwise the answer has no firmware. Update
 * reports (GET firmware/report) are taken and answered with an empty body.
 */
object FirmwareServer : LocalServer() {
    /** Starts serving [version] with [image]; returns the base address (ending in "/") for the app's setting. */
    @JvmStatic
    fun start(version: String, image: ByteArray): String {
        return serve { exchange, base ->
            val query = parameters(exchange.requestURI.rawQuery)
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("/firmware/check") ->
                    if (isNewer(version, query["version"] ?: "")) {
                        ("{\"code\":\"200\",\"data\":{\"commonInfo\":{\"version\":\"$version\",\"needUpdate\":\"true\"," +
                            "\"filePath\":\"${base}firmware/file/watch_$version.bin\"}}}").toByteArray()
                    } else {
                        "{\"code\":\"200\",\"data\":{}}".toByteArray()
                    }
                path.startsWith("/firmware/file/") -> image
                else -> ByteArray(0)
            }
            respond(exchange, 200, body)
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"). */
    private fun isNewer(offered: String, current: String): Boolean {
        val a = offered.split('.').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
