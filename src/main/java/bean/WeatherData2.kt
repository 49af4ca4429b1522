package bean

/** One day's (or hour's) weather as it is sent to the watch: temperatures in °C and the weather kind. */
class WeatherData2 {
    @JvmField
    var highTemp: Int = 0

    @JvmField
    var lowTemp: Int = 0

    @JvmField
    var temp: Int = 0

    @JvmField
    var code: Int = 0

    override fun toString(): String = "WeatherData2(highTemp=$highTemp, lowTemp=$lowTemp, temp=$temp, code=$code)"
}
