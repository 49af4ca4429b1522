package weathercity

/** The reply of a weather city search: app.weather.CityNameWeatherCallback parses it into the cities' weather. */
typealias WeatherCityCallback = app.weather.CityNameWeatherCallback

/** The helper a weather city search runs for (WeatherPresenter's requester). */
typealias WeatherCityListener = app.weather.WeatherHelper
