package constants

/** OpenWeatherMap condition codes (weather[0].id) grouped into the four kinds the watch shows. */
object WeatherCodes {
    @JvmField
    val SUNNY_CODES: Set<Int> = setOf(800)

    @JvmField
    val CLOUDY_CODES: Set<Int> = (801..804).toSet()

    /** Thunderstorm (2xx), drizzle (3xx) and rain (5xx). */
    @JvmField
    val RAIN_CODES: Set<Int> = (200..232).toSet() + (300..321).toSet() + (500..531).toSet()

    @JvmField
    val SNOW_CODES: Set<Int> = (600..622).toSet()

    @JvmField
    val CLEAR = SUNNY_CODES

    @JvmField
    val CLOUDY = CLOUDY_CODES

    @JvmField
    val RAIN = RAIN_CODES

    @JvmField
    val SNOW = SNOW_CODES
}
