package conditions

/**
 * The forecast service's condition texts ("method one", English) grouped into the four weather
 * types the watch shows: sunny, cloudy (also fog, mist, haze, dust), rain (also showers, drizzle,
 * thunderstorms) and snow (also sleet). A text in none of them counts as sunny (WeatherHelper).
 */
object WeatherTypes {
    val sunnyTypes = setOf("Sunny", "Sunny Periods", "Sunny Intervals", "Fine", "Clear", "Mostly Sunny", "Hot")
    val cloudyTypes = setOf(
        "Cloudy", "Partly Cloudy", "Mostly Cloudy", "Overcast", "Fog", "Mist", "Haze", "Dust",
        "Sandstorm", "Smoke", "Windy",
    )
    val rainyTypes = setOf(
        "Rain", "Light Rain", "Heavy Rain", "Showers", "Light Showers", "Heavy Showers", "Drizzle",
        "Thunderstorms", "Thundershowers", "Storm", "Freezing Rain",
    )
    val snowyTypes = setOf("Snow", "Light Snow", "Heavy Snow", "Snow Showers", "Sleet", "Flurries", "Blizzard", "Hail")
}
