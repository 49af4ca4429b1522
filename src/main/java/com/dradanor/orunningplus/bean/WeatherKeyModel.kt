package com.dradanor.orunningplus.bean

/** The weather-key service's answer (parsed with Gson): status "success" with the OpenWeather key and its expiry (seconds). */
class WeatherKeyModel {
    var status: String = ""
    var data: Data = Data()

    class Data {
        var owmKey: String = ""
        var expiry: Long = 0

        override fun toString(): String = "Data(expiry=$expiry)"
    }

    override fun toString(): String = "WeatherKeyModel(status=$status, data=$data)"
}
