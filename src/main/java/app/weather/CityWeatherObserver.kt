/*
 * Handles one current-weather response. A rate-limited reply (code 429) is counted and reported as
 * a failure. Any other reply is mapped into a LocalWeatherModel, written to the Realm database,
 * converted to a NewWeatherDataModel and passed to onSaved. DateUtils.requestCount is state shared
 * across requests: every onNext increments it, and both onError and onComplete reset it, so the
 * 429 threshold counts replies since the last reset. onSubscribe does nothing, so the subscription
 * is never disposed here.
 */
package app.weather

import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.WeatherEntity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import weather.WeatherCodes
import database.DbManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.jaldelor.DbTaskFunction
import java.util.Date
import java.util.Random

class CityWeatherObserver(
    private val cityHelper: WeatherHelper,
    private val onSaved: (NewWeatherDataModel) -> Unit,
    private val onFailure: () -> Unit,
) : Observer<WeatherEntity> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: WeatherEntity) {
        // Incremented before the status check, so successful replies also count toward the
        // threshold until the next reset.
        DateUtils.requestCount++
        GeoLogUtils.logDebug("onNext weatherEntity :${t}")
        // 429 is the HTTP rate-limit status. Nothing is saved and onSaved is not called. Below a
        // count of 3 the caller gets onFailure; at 3 the round fails through onError, which also
        // resets the count.
        if (t.cod == 429) {
            val apiConfig = OSportApplication.getContext().resources.getStringArray(R.array.api_key)
            GeoLogUtils.logDebug("imei 为空 随机返回  ")
            val key: String = apiConfig[Random().nextInt(apiConfig.size)]
            // Counting from a reset to 0, the third onNext reaches 3 here if that reply is a 429.
            if (DateUtils.requestCount >= 3) {
                onError(Throwable("Key blocked, invalid retry !! "))
            } else {
                onFailure()
            }
        } else {
            // Missing sections fall back to empty bean instances, so their numeric fields take the
            // bean defaults instead of throwing.
            val mainBean = t.main ?: WeatherEntity.MainBean()
            val temp = mainBean.temp
            val tempMax = mainBean.temp_max
            val tempMin = mainBean.temp_min
            val weather = t.weather ?: listOf()
            val coord = t.coord ?: WeatherEntity.CoordBean()
            val cityName = WeatherHelper.localizeCityName(t.name ?: "")
            val sns = t.sys ?: WeatherEntity.SysBean()
            val localWeatherModel = LocalWeatherModel().apply {
                currTemp = temp
                maxTemp = tempMax
                minTemp = tempMin
                this.cityName = cityName
                country = sns.country ?: ""
                cityId = t.id.toString()
                latitude = coord.lat
                longitude = coord.lon
                isGps = false
                time = DateUtils.formatDate(
                    "yyyy-MM-dd", Date(t.dt)
                )
                // With an empty weather list, weatherCode, weatherMain and weatherDescription keep
                // the model's defaults.
                if (weather.isNotEmpty()) {
                    val tempId = weather[0].id
                    if (WeatherCodes.SUNNY_CODES.contains(tempId)) {
                        // 晴天
                        weatherCode = 0
                    } else if (WeatherCodes.CLOUDY_CODES.contains(tempId)) {
                        // 阴天
                        weatherCode = 1
                    } else if (WeatherCodes.RAIN_CODES.contains(tempId)) {
                        // 雨天
                        weatherCode = 2
                    } else if (WeatherCodes.SNOW_CODES.contains(tempId)) {
                        // 雪天
                        weatherCode = 3
                    } else {
                        // Unmatched codes are kept as the raw id.
                        weatherCode = tempId
                    }
                    if (weather.isNotEmpty()) {
                        weatherMain = weather[0].main.toString()
                        weatherDescription = weather[0].description.toString()
                    }
                }
            }
            // Runs on the main thread because of observeOn, which blocks it until the transaction
            // commits. The new model replaces the stored current weather.
            DbManager.db.writeBlocking { DbTaskFunction(8).invoke(this); copyToRealm(localWeatherModel) }
            // Built from the same object that was copied into the database, with the flag true and
            // the current time.
            val weatherModel =
                WeatherHelper.toNewWeatherDataModel(localWeatherModel, true, Date())
            // Records the sync moment in seconds under WEATHER_SYNC_TIME, after the write has
            // committed.
            SharedPrefsUtils.putValue(
                DateUtils.currentTimeSeconds(),
                "WEATHER_SYNC_TIME"
            )
            onSaved(weatherModel)
        }
    }

    override fun onError(e: Throwable) {
        DateUtils.requestCount = 0
        onFailure()
        GeoLogUtils.logError("onError:  请求城市天气错误   $e")
        e.printStackTrace()
    }

    /**
     * Normal completion also clears the counter, so the next request starts from zero.
     */
    override fun onComplete() {
        DateUtils.requestCount = 0
    }
}
