package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import java.util.Date

/**
 * What HealthRecordChecker asks, for an OPlayer watch's synced sport, to add the weather at the
 * sport's [Date]. The app's code holds no weather request by date, so [addHttpWeather] logs the
 * date and fetches nothing.
 */
class WeatherManager private constructor() {

    fun addHttpWeather(date: Date) {
        GeoLogUtils.logDebug("addHttpWeather: no weather request by date is known; nothing is fetched for $date")
    }

    companion object {
        private val instance = WeatherManager()

        @JvmStatic
        fun getInstance(): WeatherManager = instance
    }
}
