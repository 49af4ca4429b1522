/*
 * Receives fetched weather and acts by mode. Mode 0 persists a normalized copy and clears the
 * helper's requesting flag, while any other mode clears its fallbackPending flag. In both cases
 * the original model is then forwarded to callback.
 */
package app.weather

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import database.DbManager

class WeatherSaveHandler(
    private val cityHelper: WeatherHelper,
    private val callback: (NewWeatherDataModel) -> Unit,
    private val mode: Int,
) : (NewWeatherDataModel) -> Unit {
    override fun invoke(p1: NewWeatherDataModel) {
        // Mode 0 stores a copy of the received weather before passing it on
        when (mode) {
            0 -> {
                GeoLogUtils.logDebug("请求天气信息${p1}！！")
                val cityName = WeatherHelper.localizeCityName(p1.cityName)
                val saveModel = NewWeatherDataModel().apply {
                    // An id of -1 is stored as 0, so -1 becomes 0 while 5 stays 5.
                    id = if (p1.id == -1) 0 else p1.id
                    cityId = p1.cityId
                    this.cityName = cityName
                    isCurrentSendWeather = p1.isCurrentSendWeather
                    isGps = false
                    isFuture = p1.isFuture
                    showGpsWeather = p1.showGpsWeather
                    time = p1.time
                    latitude = p1.latitude
                    longitude = p1.longitude
                    weatherCode = p1.weatherCode
                    currTemp = p1.currTemp
                    maxTemp = p1.maxTemp
                    minTemp = p1.minTemp
                    futureWeatherJson = p1.futureWeatherJson
                }
                // Blocks until the transaction commits, so requesting is cleared and callback runs
                // only after the copy is stored.
                DbManager.db.writeBlocking(
                    SaveWeatherTransaction(
                        saveModel,
                        1,
                    )
                )
                cityHelper.requesting = false
                // The callback gets p1 itself, not saveModel, so it still carries the unlocalized
                // city name and its original isGps.
                callback(p1)
            }

            else -> {
                cityHelper.fallbackPending = false
                callback(p1)
            }
        }
    }
}
