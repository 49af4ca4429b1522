package com.dradanor.orunningplus.bean

/** A city forecast of the weather service "method one" (parsed with Gson): the city and its coming days. */
class WeatherForecastEntiy {
    var city: CityBean? = null

    class CityBean {
        var cityId: Int = 0
        var cityName: String? = null
        var cityLatitude: String? = null
        var cityLongitude: String? = null
        var member: MemberBean? = null
        var forecast: ForecastBean? = null

        /** The city's English name. */
        class MemberBean {
            var memName: String? = null
        }

        class ForecastBean {
            var forecastDay: List<ForecastDayBean>? = null

            /** One day: its date (yyyy-MM-dd), condition text and temperatures (as text). */
            class ForecastDayBean {
                var forecastDate: String? = null
                var weather: String? = null
                var maxTemp: String? = null
                var minTemp: String? = null
            }
        }
    }

    override fun toString(): String = "WeatherForecastEntiy(city=${city?.cityName})"
}
