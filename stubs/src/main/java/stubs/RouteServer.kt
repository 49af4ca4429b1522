// Stand-in for the place search and routing services the app asks through trajectory.MapServiceHelper (a geocoding
// service and an OpenRouteService directions service, with their key servers; not reachable here): a small HTTP server
// on this machine, no real geocoder or router. The app finds it through its "rp_geocodemaps_url",
// "rp_geocodemaps_keys_url", "rp_ors_directions_url" and "rp_ors_keys_url" settings.
package stubs

import java.util.UUID

/**
 * Knows the places it is given ([start]). A key request (GET key) is answered with a key made at the start, valid for
 * an hour. With that key: a place search (search, "q") answers the given places whose name contains q (ignoring case)
 * as a list of {display_name, lat, lon}; a reverse lookup (reverse, "lat"/"lon") the given place nearest to the point;
 * a route (POST directions/PROFILE, the key as Authorization, {"coordinates": [[lon, lat], ...]}) a GeoJSON feature
 * collection whose one line runs straight through the points asked. Another key is refused (401).
 */
object RouteServer : LocalServer() {
    /** A place the server knows. */
    class Place(val name: String, val latitude: Double, val longitude: Double)

    /** Starts serving [places]; returns the base address (ending in "/"). */
    @JvmStatic
    fun start(places: List<Place>): String {
        val key = UUID.randomUUID().toString().replace("-", "")
        return serve { exchange, _ ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val parameters = parameters(exchange.requestURI.rawQuery, body)
            val path = exchange.requestURI.path
            val given = parameters["key"] ?: exchange.requestHeaders.getFirst("Authorization")
            var status = 200
            val answer = when {
                path == "/key" -> "{\"status\":\"success\",\"data\":{\"owmKey\":\"$key\",\"expiry\":${System.currentTimeMillis() / 1000 + 3600}}}"
                given != key -> {
                    status = 401
                    "{\"error\":\"key\"}"
                }
                path == "/search" -> places.filter { it.name.contains(parameters["q"] ?: "", ignoreCase = true) }
                    .joinToString(",", "[", "]") { place(it) }
                path == "/reverse" -> {
                    val lat = parameters["lat"]?.toDoubleOrNull() ?: 0.0
                    val lon = parameters["lon"]?.toDoubleOrNull() ?: 0.0
                    val nearest = places.minByOrNull { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lon) * (it.longitude - lon) }
                    if (nearest == null) "{}" else place(nearest).dropLast(1) + ",\"address\":{\"city_district\":\"${nearest.name}\"}}"
                }
                path.startsWith("/directions/") -> {
                    val points = body.substringAfter("[[", "").substringBeforeLast("]]", "")
                    "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{}," +
                        "\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[$points]]}}]}"
                }
                else -> {
                    status = 404
                    ""
                }
            }.toByteArray()
            respond(exchange, status, answer)
        }
    }

    private fun place(place: Place) =
        "{\"display_name\":\"${place.name}\",\"lat\":\"${place.latitude}\",\"lon\":\"${place.longitude}\"}"
}
