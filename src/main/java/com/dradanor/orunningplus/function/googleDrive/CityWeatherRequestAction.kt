package com.dradanor.orunningplus.function.googleDrive

import app.database.RealmDatabase
import app.weather.WeatherHelper
import app.weather.WeatherRequestAction
import com.dradanor.db.model.NewWeatherDataModel

/**
 * Requests current weather for a saved city with the given key: the city's stored coordinates go
 * through the coordinate request (WeatherRequestAction). A city that is not stored calls onEmpty.
 */
class CityWeatherRequestAction(
    private val onEmpty: () -> Unit,
    private val gpsEnabled: Boolean?,
    private val cityId: Int,
    private val cityHelper: WeatherHelper,
    private val onResult: (NewWeatherDataModel) -> Unit,
) : (String) -> Unit {
    override fun invoke(key: String) {
        val city = RealmDatabase.db.query(NewWeatherDataModel::class, "cityId == $0", cityId).first().find()
        if (city == null) {
            onEmpty()
        } else {
            WeatherRequestAction(onEmpty, gpsEnabled, city.latitude, city.longitude, cityHelper, onResult).invoke(key)
        }
    }
}
