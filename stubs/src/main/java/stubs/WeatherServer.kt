// Stand-in for the weather services the app asks (its weather-key server and the OpenWeather city search, not
// reachable here): a small HTTP server on this machine. The app finds it through its "openweather_keys_url" and
// "openweather_find_weather_url" settings, and the forecast service through "weather_forecast_api" (method 1).
package stubs

import java.time.LocalDate
import java.util.UUID

/**
 * Knows the cities it is given ([start]). A key request (GET weather/key) is answered with a key made at the start,
 * valid for an hour; a city search (weather/find, GET or form POST with "q" and "appid") answers, in OpenWeather's
 * "find" form, the given cities whose name contains q (ignoring case), each with its given current weather; a search
 * with another key is refused (401). A forecast request (weather/forecast with "lat" and "long") answers, in the
 * forecast service's method-1 form, the given city nearest to that point: seven days from today, each with the city's
 * condition and its temperature ±3.
 */
object WeatherServer : LocalServer() {
    /** A city the server knows, with its current temperature (°C) and OpenWeather condition ([conditionId], [condition]). */
    class City(val id: Int, val name: String, val country: String, val latitude: Double, val longitude: Double,
               val temperature: Double, val conditionId: Int, val condition: String)

    /** Starts serving [cities]; returns the base address (ending in "/"). */
    @JvmStatic
    fun start(cities: List<City>): String {
        val key = UUID.randomUUID().toString().replace("-", "")
        return serve { exchange, _ ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val parameters = parameters(exchange.requestURI.rawQuery, form)
            val path = exchange.requestURI.path
            val now = System.currentTimeMillis() / 1000
            var status = 200
            val body = when {
                path.endsWith("/weather/key") -> "{\"status\":\"success\",\"data\":{\"owmKey\":\"$key\",\"expiry\":${now + 3600}}}"
                path.endsWith("/weather/find") && parameters["appid"] != key -> {
                    status = 401
                    "{\"cod\":401,\"message\":\"Invalid API key\"}"
                }
                path.endsWith("/weather/find") -> {
                    val found = cities.filter { it.name.contains(parameters["q"] ?: "", ignoreCase = true) }
                    "{\"cod\":\"200\",\"count\":${found.size},\"list\":[" + found.joinToString(",") {
                        "{\"id\":${it.id},\"name\":\"${it.name}\",\"dt\":$now," +
                            "\"coord\":{\"lat\":${it.latitude},\"lon\":${it.longitude}}," +
                            "\"main\":{\"temp\":${it.temperature},\"temp_min\":${it.temperature - 3},\"temp_max\":${it.temperature + 3}}," +
                            "\"sys\":{\"country\":\"${it.country}\"}," +
                            "\"weather\":[{\"id\":${it.conditionId},\"main\":\"${it.condition}\",\"description\":\"${it.condition.lowercase()}\"}]}"
                    } + "]}"
                }
                path.endsWith("/weather/forecast") -> {
                    val latitude = parameters["lat"]!!.toDouble()
                    val longitude = parameters["long"]!!.toDouble()
                    val city = cities.minBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
                    "{\"city\":{\"cityId\":${city.id},\"cityName\":\"${city.name}\",\"member\":{\"memName\":\"${city.name}\"}," +
                        "\"cityLatitude\":\"${city.latitude}\",\"cityLongitude\":\"${city.longitude}\",\"forecast\":{\"forecastDay\":[" +
                        (0L until 7L).joinToString(",") {
                            "{\"forecastDate\":\"${LocalDate.now().plusDays(it)}\",\"weather\":\"${city.condition}\"," +
                                "\"maxTemp\":\"${city.temperature + 3}\",\"minTemp\":\"${city.temperature - 3}\"}"
                        } + "]}}}"
                }
                else -> {
                    status = 404
                    ""
                }
            }.toByteArray()
            respond(exchange, status, body)
        }
    }
}
