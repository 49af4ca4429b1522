package weatherapi

/** The weather server API (current weather and city search). */
typealias WeatherApi = api.WeatherApi
