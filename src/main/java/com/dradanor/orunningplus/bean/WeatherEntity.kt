package com.dradanor.orunningplus.bean

/** An OpenWeather current-weather answer for one city (parsed by Retrofit's Gson); cod 429 means too many requests. */
class WeatherEntity {
    var cod: Int = 0
    /** The OpenWeather city id. */
    var id: Int = 0
    var name: String? = null
    var dt: Long = 0
    var coord: CoordBean? = null
    var main: MainBean? = null
    var sys: SysBean? = null
    var weather: List<WeatherBean>? = null

    class CoordBean {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }

    class MainBean {
        var temp: Double = 0.0
        var temp_min: Double = 0.0
        var temp_max: Double = 0.0
    }

    class SysBean {
        var country: String? = null
    }

    class WeatherBean {
        var id: Int = 0
        var main: String? = null
        var description: String? = null
    }
}
