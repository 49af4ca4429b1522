package bean

/** One day's (or hour's) weather as it is sent to the watch, [weather.WeatherData2]. */
typealias WeatherData2 = weather.WeatherData2
