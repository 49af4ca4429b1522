/*
 * Builds one LocalWeatherModel per day when invoked inside a Realm write. It reads each day's
 * date, max and min temperature and weather code from parallel lists at the same index, so every
 * list must hold at least hourCount entries. Each day also receives the hourly forecasts that fall
 * between the current hour on that day and the end of that day. The models are only appended to
 * results, and gpsFlag is set as a side output for the caller.
 */
package app.weather

import com.dradanor.db.model.HourlyWeatherModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.bean.WeatherMethodTwoBean
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmList
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class LocalWeatherSaver(
    private val gpsFlag: Ref.BooleanRef,
    private val weatherModel: NewWeatherDataModel,
    private val cityHelper: WeatherHelper,
    private val hourCount: Int,
    private val times: MutableList<String>,
    private val results: ArrayList<LocalWeatherModel>,
    private val latitude: Double,
    private val longitude: Double,
    private val currentWeather: WeatherMethodTwoBean,
    private val maxTemps: MutableList<Double>,
    private val minTemps: MutableList<Double>,
    private val weatherCodes: MutableList<Int>,
    private val hourlyForecasts: RealmList<HourlyWeatherModel>,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        gpsFlag.element = weatherModel.isGps
        val cityName = WeatherHelper.localizeCityName(weatherModel.cityName)
        for (index in 0 until hourCount) {
            val time = DateUtils.parseDate(times[index])
            // The current clock hour is applied to every day, while minutes come from the parsed
            // date. For example, at 14:35 now, each day's window starts in that day's 14 o'clock
            // hour.
            val hour = DateUtils.hourOfDay(Date())
            val calendar = Calendar.getInstance(Locale.CHINESE)
            calendar.firstDayOfWeek = Calendar.SUNDAY
            calendar.time = time
            calendar[Calendar.HOUR_OF_DAY] = hour
            val afterTime = calendar.time
            LocalWeatherModel().apply {
                // Set to true on every day regardless of weatherModel.isGps, which only reaches
                // gpsFlag.
                isGps = true
                cityId = weatherModel.cityId.toString()
                this.cityName = cityName
                latitude = this@LocalWeatherSaver.latitude
                longitude = this@LocalWeatherSaver.longitude
                // The same current temperature is copied onto every day.
                currentTemp = currentWeather.current_weather.temperature
                maxTemp = maxTemps[index]
                minTemp = minTemps[index]
                // Map the forecast weather code to the app's four weather types
                weatherCode = WeatherHelper.weatherTypeOf(weatherCodes[index])
                this.time = times[index]
                // When the hourly source is empty, hourlyWeatherList is left unset on this day.
                if (this@LocalWeatherSaver.hourlyForecasts.isNotEmpty()) {
                    val hourly = ArrayList<HourlyWeatherModel>()
                    for (model in this@LocalWeatherSaver.hourlyForecasts) {
                        // Hourly times are in seconds, so both bounds are converted from
                        // milliseconds, and the window includes both ends.
                        if (model.time >= afterTime.time / 1000
                            && model.time <= DateUtils
                                .getDayEndTime(afterTime)
                                .time / 1000
                        ) {
                            hourly.add(model)
                        }
                    }
                    this.hourlyWeatherList =
                        WeatherHelper.copyHourlyWeatherList(hourly.toRealmList())
                }
            }.let(results::add)
        }
    }
}
