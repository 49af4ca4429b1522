package com.dradanor.orunningplus.bean

/** An OpenWeather city search answer ("find", parsed with Gson): the matching cities with their current weather. */
class CityEntity {
    var cod: String? = null
    var count: Int = 0
    var list: List<ListBean>? = null

    class ListBean {
        /** The OpenWeather city id (kept as text). */
        var id: String = ""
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

        /** One weather condition: its OpenWeather code and texts. */
        class WeatherBean {
            var id: Int = 0
            var main: String? = null
            var description: String? = null
        }
    }

    override fun toString(): String = "CityEntity(cod=$cod, count=$count, list=${list?.size})"
}
