package constants

/** OpenWeatherMap condition codes grouped into the kinds the watch shows, [weather.WeatherCodes]. */
typealias WeatherCodes = weather.WeatherCodes
