// Stand-in for the offline region map service the app asks through regionMap.GenerateFileApi (the vendor's map
// server, not reachable here): a small HTTP server on this machine. The app finds it through its
// "yzl_offline_map_json" setting (the service's address, token and user id).
package stubs

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Holds a region's map data ([start]). A request for a region's file (POST map/ with the token and user id in its
 * headers and the region's bounds as JSON) is answered with a link to it (GET map/file/N.zip), a zip of the region's
 * bounds as the request gave them (region.json) and the map data (map_data.bin); a request with another token is
 * refused (401).
 */
object RegionMapServer : LocalServer() {
    /** Starts serving [mapData] to the holder of [token]; returns the setting's JSON for the app. */
    @JvmStatic
    fun start(token: String, userId: String, mapData: ByteArray): String {
        val regions = ArrayList<ByteArray>()
        val address = serve { exchange, base ->
            val path = exchange.requestURI.path
            var status = 200
            val body = when {
                path == "/map/" && exchange.requestHeaders.getFirst("token") != token -> {
                    status = 401
                    "{\"code\":401,\"msg\":\"token\"}".toByteArray()
                }
                path == "/map/" -> {
                    val region = exchange.requestBody.readBytes()
                    val number = synchronized(regions) { regions.add(region); regions.size - 1 }
                    "{\"code\":200,\"msg\":\"ok\",\"data\":{\"downloadUrl\":\"${base}map/file/$number.zip\"}}".toByteArray()
                }
                path.startsWith("/map/file/") -> {
                    val region = synchronized(regions) { regions.getOrNull(path.removePrefix("/map/file/").removeSuffix(".zip").toIntOrNull() ?: -1) }
                    if (region == null) {
                        status = 404
                        ByteArray(0)
                    } else {
                        val zip = ByteArrayOutputStream()
                        ZipOutputStream(zip).use {
                            it.putNextEntry(ZipEntry("region.json")); it.write(region); it.closeEntry()
                            it.putNextEntry(ZipEntry("map_data.bin")); it.write(mapData); it.closeEntry()
                        }
                        zip.toByteArray()
                    }
                }
                else -> {
                    status = 404
                    ByteArray(0)
                }
            }
            respond(exchange, status, body)
        }
        return "{\"mapUrl\":\"${address}map/\",\"token\":\"$token\",\"userId\":\"$userId\"}"
    }
}
