package com.dradanor.orunningplus.bean

/** A forecast of the weather service "method two" (Open-Meteo style, parsed with Gson). */
class WeatherMethodTwoBean {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var current_weather: CurrentWeather = CurrentWeather()
    var daily: Daily = Daily()
    var hourly: Hourly? = null

    class CurrentWeather {
        var temperature: Double = 0.0
        var weathercode: Int = 0
    }

    /** Day by day: the dates (yyyy-MM-dd), weather codes and lowest/highest temperatures. */
    class Daily {
        var time: List<String> = emptyList()
        var weathercode: List<Int> = emptyList()
        var temperature_2m_min: List<Double> = emptyList()
        var temperature_2m_max: List<Double> = emptyList()
    }

    /** Hour by hour: the times (yyyy-MM-dd'T'HH:mm), weather codes and temperatures. */
    class Hourly {
        var time: List<String> = emptyList()
        var weathercode: List<Int> = emptyList()
        var temperature_2m: List<Double> = emptyList()
    }

    override fun toString(): String = "WeatherMethodTwoBean(latitude=$latitude, longitude=$longitude, days=${daily.time.size})"
}
