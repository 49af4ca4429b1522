package com.dradanor.orunningplus.bean

import com.dradanor.db.model.HourlyWeatherModel

/** One day of the stored future weather (NewWeatherDataModel.futureWeatherJson, parsed with Gson). */
class NewWeatherDataModelTemp {
    /** The day, in epoch seconds. */
    var time: Long = 0
    var currTemp: Double = 0.0
    var maxTemp: Double = 0.0
    var minTemp: Double = 0.0
    var weatherCode: Int = 0
    var hourlyWeatherList: List<HourlyWeatherModel>? = null

    override fun toString(): String =
        "NewWeatherDataModelTemp(time=$time, currTemp=$currTemp, maxTemp=$maxTemp, minTemp=$minTemp, weatherCode=$weatherCode)"
}
