package bean

/** One day's (or hour's) weather as it is sent to the watch, [weather.WeatherData]. */
typealias WeatherData = weather.WeatherData
