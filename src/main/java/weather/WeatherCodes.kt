package weather

/**
 * OpenWeather condition ids grouped into the four weather types the watch shows: clear, cloudy
 * (clouds, mist, fog, haze, dust), rain (thunderstorm, drizzle, rain) and snow.
 */
object WeatherCodes {
    @JvmField
    val CLEAR: Set<Int> = setOf(800)

    @JvmField
    val CLOUDY: Set<Int> = (801..804).toSet() + (701..781).toSet()

    @JvmField
    val RAIN: Set<Int> = (200..232).toSet() + (300..321).toSet() + (500..531).toSet()

    @JvmField
    val SNOW: Set<Int> = (600..622).toSet()

    @JvmField
    val SUNNY_CODES: Set<Int> = CLEAR

    @JvmField
    val CLOUDY_CODES: Set<Int> = CLOUDY

    @JvmField
    val RAIN_CODES: Set<Int> = RAIN

    @JvmField
    val SNOW_CODES: Set<Int> = SNOW
}
