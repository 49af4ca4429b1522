/*
 * Decides which cached weather entries are stale and starts the requests that refresh them.
 * refreshWeather loads every stored NewWeatherDataModel, orders the list with prioritizeCities,
 * then runs isExpired on the first entry and, when it is a GPS entry, on the second. Each request
 * it starts raises a shared counter that WeatherRetryCallback lowers on failure. When the second
 * entry needs no request, MainThreadTask is posted to the activity's UI thread.
 */
package app.weather

import android.location.Location
import app.click.settings.BannerDispatchListener
import app.database.RealmDatabase
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.OneLineHelpers
import kotlin.jvm.internal.Ref
import mvp.Presenter
import vallatia.StartupTask

class WeatherPresenter : Presenter {
    var view: WeatherView? = null
    /**
     * Example: a timeout of 2 hours gives 7200 seconds.
     */
    val cacheTimeoutSeconds = DateUtils.getCacheTimeoutHours() * 3600

    /**
     * Read once when the presenter is built, so every isExpired call measures distance from this
     * same fix.
     */
    val location: Location? = CommonUtils.getLastKnownLocation()
    val expiryDistance = DateUtils.getExpiryDistanceKm()
    val requester = WeatherHelper()

    fun isExpired(cache: NewWeatherDataModel): Boolean {
        val oldTime = cache.time * 1000L / 1000L
        // Example: with an entry stored at time 1000 and a 7200 second timeout, the entry counts
        // as expired once the current time passes 8200.
        val timeExpired = DateUtils.currentTimeSeconds() - oldTime > cacheTimeoutSeconds
        val locationDistance = DateUtils.getDistance(
            cache.longitude, cache.latitude,
            location?.longitude ?: 0.0,
            location?.latitude ?: 0.0
        )
        // The distance limit is scaled by 1000, so 5 becomes 5000, and only GPS entries can expire
        // by distance. With no known location, the entry is compared with coordinates 0.0, 0.0.
        val locationExpired = locationDistance > expiryDistance.toFloat() * 1000 && cache.isGps
        return timeExpired || locationExpired
    }

    fun fetchWeather(cityId: String?): Unit {
        // A null or empty id starts no request.
        if (cityId.isNullOrEmpty()) return
        val callback = BannerDispatchListener(this, 7)
        val startupTask = StartupTask(20)
        CommonUtils.fetchWeatherApiKey(
            DayBlockingTask(
                startupTask,
                cityId,
                callback,
                requester,
                14
            ) as (String) -> Unit
        )
        return
    }

    fun refreshWeather(): Unit {
        val allCities = OneLineHelpers.j(arrayOf<Any?>(), 0, RealmDatabase.db, NewWeatherDataModel::class, "TRUEPREDICATE") as List<NewWeatherDataModel>

        val cachedCities: ArrayList<NewWeatherDataModel> = ArrayList(prioritizeCities(allCities))
        if (cachedCities.isEmpty()) return

        val firstCity = cachedCities.first()
        val firstExpired = isExpired(firstCity)
        // Shared count of pending weather requests
        val counter = Ref.IntRef()
        // The counter is raised before each request so it holds the number still pending.
        if (firstExpired) {
            GeoLogUtils.logDebug("天气过期：手表天气！！")
            counter.element += 1
            requester.loadCurrentWeather(true,
                WeatherBindTask(counter, this@WeatherPresenter, 20, cachedCities) as (NewWeatherDataModel?) -> Unit,
                WeatherRetryCallback(counter, 0)
            )
        }

        // After prioritizeCities the current send city sits at index 0, so index 1 is the GPS
        // entry only when one exists and it is not itself the current city.
        if (cachedCities.size > 1 && cachedCities[1].isGps) {
            val gpsCity = cachedCities[1]
            if (isExpired(gpsCity)) {
                GeoLogUtils.logDebug("天气过期：Gps天气！！")
                counter.element += 1
                requester.fetchWeatherByCoordinates(true, gpsCity.latitude, gpsCity.longitude,
                    DayBlockingTask(gpsCity, cachedCities, counter, this@WeatherPresenter) as (NewWeatherDataModel) -> Unit,
                    WeatherRetryCallback(counter, 1)
                )
            } else {
                // Nothing is posted once detachView has cleared view, and the cast needs the
                // attached view to be a WeatherSelectActivity.
                view?.let {
                    val activity = it as WeatherSelectActivity
                    activity.runOnUiThread(MainThreadTask(cachedCities, activity, 0))
                }
            }
        } else {
            // Reached when index 1 is not a GPS entry, even if a request for the first entry was
            // just started.
            view?.let {
                val activity = it as WeatherSelectActivity
                activity.runOnUiThread(MainThreadTask(cachedCities, activity, 0))
            }
        }

        ComponentUtilsAliases.y("历史查询过的当天天气：", allCities)

    }

    override fun detachView() { view = null }

    companion object {
        /**
         * 排序数据：当前选中 > GPS > 其余（按 WeatherTimeComparator 排序）
         * 非空时返回新列表，不修改原列表。
         */
        fun prioritizeCities(cities: List<NewWeatherDataModel>): List<NewWeatherDataModel> {
            if (cities.isEmpty()) return cities

            // 1. 去重（按 cityId）
            val seenIds = HashSet<String?>()
            // Keeps the first entry for each cityId. Ids are compared as strings, so every null id
            // becomes "null" and only the first such entry stays.
            val unique = cities.filter { seenIds.add(it.cityId.toString()) }

            // 2. 转为可变列表用于排序
            val result = unique.toMutableList()

            // 3. 按 WeatherTimeComparator 排序
            if (result.size > 1) {
                result.sortWith(WeatherTimeComparator())
            }

            // 4. 将 isGps=true 的城市移动到第一个
            val gpsIndex = result.indexOfFirst { it.isGps }
            // Example: [A, B(gps), C(current)] becomes [B, A, C] here and [C, B, A] after the next
            // step, leaving the current city first and the GPS city second.
            if (gpsIndex != -1) {
                val gpsCity = result[gpsIndex]
                result.remove(gpsCity)
                result.add(0, gpsCity)
            }

            // 5. 将 isCurrentSendWeather=true 的城市移动到第一个
            val currentIndex = result.indexOfFirst { it.isCurrentSendWeather }
            if (currentIndex != -1) {
                val currentCity = result[currentIndex]
                result.remove(currentCity)
                result.add(0, currentCity)
            }

            return result
        }
    }
}
