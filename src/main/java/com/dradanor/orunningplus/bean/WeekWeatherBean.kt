package com.dradanor.orunningplus.bean

/** A week of weather for the ring watches; the watch managers take its days as forecasts. */
class WeekWeatherBean {
    var forecasts: List<ForecastsBean?>? = null

    /** One day of the week's weather. */
    class ForecastsBean
}
