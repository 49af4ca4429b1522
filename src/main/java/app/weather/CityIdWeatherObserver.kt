/*
 * Turns a single WeatherEntity emission into a NewWeatherDataModel and hands it to onSuccess. If
 * building the model throws, or the stream errors, onFailure runs instead. Subscription and
 * completion are ignored, so each onNext is handled on its own.
 */
package app.weather

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.bean.WeatherEntity
import com.dradanor.orunningplus.utils.GeoLogUtils
import weather.WeatherCodes
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date

class CityIdWeatherObserver(
    private val cityHelper: WeatherHelper,
    private val onSuccess: (NewWeatherDataModel) -> Unit,
    private val onFailure: () -> Unit,
) : Observer<WeatherEntity> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: WeatherEntity) {
        GeoLogUtils.logDebug("requestWeatherByCityId -> ${t}")
        try {
            val cityName = WeatherHelper.localizeCityName(t.name ?: "")
            val weatherModel = NewWeatherDataModel().apply {
                cityId = t.id
                this.cityName = cityName
                // Missing coordinates and temperatures default to 0.0 rather than failing the
                // conversion.
                latitude = t.coord?.lat ?: 0.0
                longitude = t.coord?.lon ?: 0.0
                currTemp = t.main?.temp ?: 0.0
                maxTemp = t.main?.temp_max ?: 0.0
                minTemp = t.main?.temp_min ?: 0.0
                // Only the first weather entry is read. A missing list gives 0, while an empty
                // list throws at get(0) and ends in onFailure through the catch.
                val temp = t.weather?.get(0)?.id ?: 0
                if (WeatherCodes.SUNNY_CODES.contains(temp)) {
                    weatherCode = 0
                } else if (WeatherCodes.CLOUDY_CODES.contains(temp)) {
                    weatherCode = 1
                } else if (WeatherCodes.RAIN_CODES.contains(temp)) {
                    weatherCode = 2
                } else if (WeatherCodes.SNOW_CODES.contains(temp)) {
                    // 雪天
                    weatherCode = 3
                } else {
                    // Codes outside all four sets are stored as received.
                    weatherCode = temp
                }
                // Stored in epoch seconds, so a clock of 1,700,000,000,123 ms becomes
                // 1,700,000,000.
                time = Date().time / 1000
            }
            onSuccess(weatherModel)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure()
        }
    }

    override fun onError(e: Throwable) {
        onFailure()
    }

    override fun onComplete() {

    }
}
