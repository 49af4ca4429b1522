package weather

/** One day's weather as the watch takes it: temperatures in whole degrees and the weather type code. */
class WeatherData {
    var maxTemp: Int = 0
    var minTemp: Int = 0
    var currentTemp: Int = 0
    var code: Int = 0

    var highTemp: Int
        get() = maxTemp
        set(value) {
            maxTemp = value
        }

    var lowTemp: Int
        get() = minTemp
        set(value) {
            minTemp = value
        }

    var temp: Int
        get() = currentTemp
        set(value) {
            currentTemp = value
        }

    // The text keeps the class's old name, WeatherData2, so log output stays as it was.
    override fun toString(): String = "WeatherData2(maxTemp=$maxTemp, minTemp=$minTemp, currentTemp=$currentTemp, code=$code)"
}
