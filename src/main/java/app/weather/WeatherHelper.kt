/*
 * Fetches, caches and forwards weather for the current city. loadCurrentWeather checks the stored
 * model, the last known location and age limits, then either reuses that model or fetches new
 * weather by coordinates or by city id. Forecasts come from a URL chosen from a JSON config and
 * are fetched asynchronously with OkHttp. One of two companion parsers handles the response,
 * chosen by the config's highest method number, and both give the caller a JSON array of
 * NewWeatherDataModel days. sendFutureWeather stores that JSON in futureWeatherJson, which
 * fetchWeatherIfStale reuses until it ages out or the device moves. Realm is the shared store, and
 * two flags stop current-weather requests from overlapping.
 */
package app.weather

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.HourlyWeatherModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.NewWeatherDataModelTemp
import com.dradanor.orunningplus.bean.WeatherForecastEntiy
import com.dradanor.orunningplus.bean.WeatherMethodTwoBean
import com.dradanor.orunningplus.function.googleDrive.CityWeatherRequestAction
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.isCallType
import com.dradanor.orunningplus.utils.isWeatherApi
import com.dradanor.orunningplus.utils.runWhenUserAgreed
import conditions.WeatherTypes
import app.database.RealmDatabase
import app.dispatch3.ContextHolder
import http.HttpMethodUtils
import com.dradanor.orunningplus.utils.LocaleUtils
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import logging.LogHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import services.ServiceChecker

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * The request flags live on the instance, so overlapping calls are blocked only when they go
 * through the same WeatherHelper.
 */
class WeatherHelper {


    // 请求状态标志
    var requesting = false
    /**
     * Set while a coordinates-only fetch runs because no model is stored; requesting covers
     * fetches for a stored model, and loadCurrentWeather returns with no callback while either
     * flag is true.
     */
    var fallbackPending = false

    /**
     * Stores [weather] as the current city's weather (the caller cleared the old one's flag),
     * then runs [onSaved]; a failed write runs [onFailed]. With [send] set, the connected watch
     * gets the stored weather too.
     */
    fun saveWeather(send: Boolean, weather: NewWeatherDataModel, onSaved: () -> Unit, onFailed: () -> Unit) {
        // The flag is set inside the write so the upsert stores it; UpdatePolicy.ALL overwrites an
        // existing object with the same primary key.
        val saved = runCatching {
            RealmDatabase.db.writeBlocking {
                weather.isCurrentSendWeather = true
                copyToRealm(weather, UpdatePolicy.ALL)
            }
        }
        // On a failed write the watch is not synced and onSaved is skipped; writeBlocking runs on
        // the calling thread, so onFailed does too.
        if (saved.isFailure) {
            LogUtils.error("保存天气失败 ${saved.exceptionOrNull()}")
            return onFailed()
        }
        if (send) com.dradanor.orunningplus.manager.DeviceDataManager.getInstance().syncWeather()
        onSaved()
    }

    /**
     * Sends [weather] as the current city's weather: its forecast is fetched and handed to
     * [onForecast] (which stores it), then the connected watch gets both; a failed fetch runs
     * [onFailed].
     */
    fun sendWeather(isLishi: Boolean?, weather: NewWeatherDataModel, onForecast: (String) -> Any?, onFailed: () -> Unit) {
        // The flag is set only on this object and is not written to Realm here; onForecast's
        // return value is ignored, and the watch gets weather only after the forecast fetch
        // succeeds.
        weather.isCurrentSendWeather = true
        requestWeatherForecast(isLishi, weather, {
            onForecast(it)
            com.dradanor.orunningplus.manager.DeviceDataManager.getInstance().sendWeather(weather)
        }, onFailed)
    }

    /** 加载当前位置天气 */
    fun loadCurrentWeather(
        isLishi: Boolean?,
        onValue: (NewWeatherDataModel?) -> Unit,
        onError: () -> Unit
    ) {
        // A call made while a request is running returns without calling onValue or onError.
        if (requesting || fallbackPending) return
        val context = AppContextHolder.getAppContext()
        // 权限检查
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Both fine and coarse location must be granted; otherwise the method returns with no
            // callback, unlike the no-location case below, which calls onError.
            LogUtils.error("请求天气数据，未授权位置信息！")
            return
        }
        val currentModel = ComponentUtilsAliases.g(arrayOf<Any?>(true), 1, RealmDatabase.db, NewWeatherDataModel::class,
            "isCurrentSendWeather == \$0") as NewWeatherDataModel?
        val lastLocation = OSportApplication.lastLocation
        // With a stored model but no last location, control falls through to the final else and
        // onError runs.
        if (currentModel != null && lastLocation != null) {
            requesting = true
            val latitude = currentModel.latitude
            // Moving counts only for GPS weather and only beyond getGpsWeatherFlushRange scaled by
            // 1000; with a range of 5 the threshold is 5000 in getDistance's units, and city-id
            // weather never counts as moved.
            val isOldGpsWeather =
                DateUtils.getDistance(currentModel.longitude, latitude, lastLocation.longitude, lastLocation.latitude) >
                    DateUtils.getGpsWeatherFlushRange().toFloat() * 1000 && currentModel.isGps
            DateUtils.currentTimeSeconds()
            val weatherTime = currentModel.time * 1000 / 1000
            val expireSeconds = DateUtils.getWeatherExpireHours() * 3600
            // With 3 expire hours the limit is 10800 seconds: a model stored 4000 seconds ago is
            // returned, and one stored 11000 seconds ago is fetched again.
            val weatherExpired = DateUtils.currentTimeSeconds() - weatherTime > expireSeconds
            // Fresh weather is returned synchronously, and requesting is cleared first so the next
            // call is not blocked.
            if (!isOldGpsWeather && !weatherExpired) {
                LogUtils.debug("当天天气未过期：$currentModel")
                requesting = false
                return onValue(currentModel)
            }
            // GPS weather is fetched again at the device's new location, not at the stored
            // coordinates.
            if (currentModel.isGps) {
                // GPS 定位
                fetchWeatherByCoordinates(isLishi, lastLocation.latitude, lastLocation.longitude, {
                    requesting = false
                    onValue(it)
                }) {
                    requesting = false
                    onError()
                }
            } else {
                // 城市 ID 定位
                val cityId = currentModel.cityId
                val onCityWeather: (NewWeatherDataModel) -> Unit = {
                    requesting = false
                    onValue(it)
                }
                val onCityError: () -> Unit = {
                    requesting = false
                    onError()
                }
                runWhenUserAgreed(CityWeatherRequestAction(onCityError, isLishi, cityId, this, onCityWeather))
            }
        } else {
            if (currentModel == null && lastLocation != null) {
                // 本地有经纬度但无缓存，直接获取天气
                fallbackPending = true
                fetchWeatherByCoordinates(isLishi, lastLocation.latitude, lastLocation.longitude, {
                    fallbackPending = false
                    onValue(it)
                }) {
                    fallbackPending = false
                    onError()
                }
            } else {
                // Reached when there is no last location, whether or not a model is stored.
                fallbackPending = false
                onError()
                LogUtils.error("未获取到定位，并且本地没有天气数据，请求天气失败！！")
            }
        }
    }

    /** 获取未来天气数据 */
    fun requestWeatherForecast(isLishi: Boolean?, todayWeather: NewWeatherDataModel, onSuccess: (String) -> Unit, onError: () -> Unit) {
        val weatherConfig: String = if (ServiceChecker.getInstance().isGoogleAvailable) {
            ComponentUtilsAliases.l("weather_forecast_api", "getValueAsString(...)")
        } else {
            ComponentUtilsAliases.k("weather_forecast_api")
        }
        // An empty config parses as an empty array, which leaves no URL and ends the call below
        // with neither callback.
        val jsonText = if (weatherConfig.isEmpty()) "[]" else weatherConfig
        val jsonArray = JsonParser.parseString(jsonText).asJsonArray
        // 解析配置，找到最高优先级的URL
        val methodMap = HashMap<Int, String>()
        var maxPriority = -1
        // Each entry needs an integer method and a string url, and a repeated method number keeps
        // the later url. Example: [{method 1, url A}, {method 2, url B}] gives maxPriority 2 and
        // finalUrl B.
        jsonArray.forEach { element ->
            val obj = element.asJsonObject
            val method = obj["method"].asInt
            val url = obj["url"].asString
            if (method > maxPriority) maxPriority = method
            methodMap[method] = url
            LogUtils.debug("json 解析后的内容：method = $method, url = $url")
        }
        // With no entries, or a blank url for the highest method, the method returns without
        // calling onSuccess or onError.
        var finalUrl = methodMap[maxPriority]?.takeIf { it.isNotEmpty() } ?: return
        // 读取经纬度
        var lat = 0.0
        var lon = 0.0
        RealmDatabase.db.writeBlocking {
            lat = todayWeather.latitude
            lon = todayWeather.longitude
        }
        // URLs that isWeatherApi accepts are rewritten by isCallType before any coordinates are
        // appended.
        if (finalUrl.isWeatherApi) {
            finalUrl = finalUrl.isCallType(true, isLishi)
        }
        // Parameters are appended with a leading &, so the URL is expected to hold a query
        // already. Example: lat 31.2 and lon 121.5 with method 1 append "&lat=31.2&long=121.5";
        // method 2 also adds the latitude and longitude names.
        finalUrl += if (maxPriority == 2) {
            "&latitude=${lat}&longitude=${lon}&lat=${lat}&long=${lon}"
        } else {
            "&lat=${lat}&long=${lon}"
        }
        LogHelper.logTwoStrings("拼接未来天气Url：", finalUrl)
        // An exception thrown while building or enqueuing the request is caught here, and then
        // neither callback runs.
        runCatching { enqueueForecastRequest(isLishi, maxPriority, finalUrl, todayWeather, onSuccess, onError) }
    }

    /**
     * Uses the same priority as requestWeatherForecast: 2 selects the second parser and any other
     * value the first. Both callbacks run on OkHttp's worker thread.
     */
    fun enqueueForecastRequest(isLishi: Boolean?, priority: Int, url: String, todayWeather: NewWeatherDataModel, onSuccess: (String) -> Unit,
                                                             onError: () -> Unit) {
        // 根据 priority 选择不同解析处理
        val req = HttpMethodUtils.buildRequest(url, true, isLishi)
        LogUtils.error("请求未来天气==${req.build().url}")
        OkHttpClient().newCall(req.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError()
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing or empty body goes to onError; otherwise the chosen parser decides
                // between success and error.
                val body = response.body?.string()
                if (body.isNullOrEmpty()) {
                    onError()
                    return
                }
                if (priority == 2) {
                    saveForecastFromMethodTwo(this@WeatherHelper, body, todayWeather, onSuccess, onError)
                } else {
                    saveForecastFromMethodOne(this@WeatherHelper, body, todayWeather, onSuccess, onError)
                }
            }
        })
    }

    /** 按经纬度请求天气 */
    fun fetchWeatherByCoordinates(isLishi: Boolean?, lat: Double, lon: Double, onSuccess: (NewWeatherDataModel) -> Unit, onError: () -> Unit) {
        // A coordinate of exactly 0.0 on either axis counts as no location and goes to onError.
        if (lat == 0.0 || lon == 0.0) {
            LogUtils.error("ERROR -》请求天气的经纬度异常！！！")
            onError()
            return
        }
        runWhenUserAgreed(WeatherRequestAction(onError, isLishi, lat, lon, this, onSuccess))
    }

    /** 缓存判断后刷新天气 */
    fun fetchWeatherIfStale(isLishi: Boolean?, todayWeather: NewWeatherDataModel, onValue: (String) -> Unit, onError: () -> Unit) {
        // Missing permission or a missing location returns with no callback.
        val context = AppContextHolder.getAppContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val loc = OSportApplication.lastLocation ?: return
        LogUtils.debug("获取当前定位：$loc")
        // 后台刷新阈值（小时）
        val h = DateUtils.getPrefString("weather_shielding_time_history")
        // The threshold is set in hours and defaults to 6 when empty or not positive. "" or "0"
        // gives 21600 seconds, and "2" gives 7200.
        val delta = (if (h.isNotEmpty() && h.toInt() > 0) h.toInt() else 6) * 3600f
        // 从 Realm 读缓存
        var cachedJson = ""
        var cachedTime = 0L
        var cachedIsGps = true
        var cachedLat = 0.0
        var cachedLon = 0.0
        RealmDatabase.db.writeBlocking {
            // Takes the first stored NewWeatherDataModel with no filter. If none exists the
            // defaults stay, cachedJson is empty and a fetch follows.
            val entry = query(NewWeatherDataModel::class).first().find() ?: return@writeBlocking
            cachedJson = entry.futureWeatherJson
            cachedTime = entry.time
            cachedIsGps = entry.isGps
            cachedLat = entry.latitude
            cachedLon = entry.longitude
        }
        val range = DateUtils.getGpsWeatherFlushRange()
        // getDistance takes longitude before latitude for both points, the same order
        // loadCurrentWeather uses.
        val dist = DateUtils.getDistance(cachedLon, cachedLat, loc.longitude, loc.latitude)
        if (cachedJson.isNotEmpty()) {
            // With the default threshold, a cache written 25000 seconds ago has timed out and is
            // fetched again.
            val timeout = DateUtils.currentTimeSeconds() - cachedTime > delta
            // GPS weather also refreshes after the device moves beyond the range; city weather
            // refreshes only by age. Cached JSON is returned as-is, in the shape the parsers
            // produce.
            if (cachedIsGps) {
                if (timeout || dist > range.toFloat() * 1000) requestWeatherForecast(
                    isLishi,
                    todayWeather,
                    onValue,
                    onError
                ) else onValue(cachedJson)
            } else {
                if (timeout) requestWeatherForecast(
                    isLishi,
                    todayWeather,
                    onValue,
                    onError
                ) else onValue(cachedJson)
            }
        } else {
            requestWeatherForecast(isLishi, todayWeather, onValue, onError)
        }
    }

    companion object {
        @JvmStatic
        fun saveForecastFromMethodOne(helper: WeatherHelper, json: String, todayWeather: NewWeatherDataModel, onSuccess: (String) -> Unit,
            onError: () -> Unit) {
            // The safe call covers a null parse result, and a missing city ends in onError.
            val result = Gson().fromJson(json, WeatherForecastEntiy::class.java)
            LogUtils.debug("methodOne 解析：$result")
            val futureList = ArrayList<LocalWeatherModel>()
            result?.city?.let { cityData ->
                val cityId = cityData.cityId
                val cityNameLocal = cityData.cityName
                val cityNameEn = cityData.member?.memName
                val lat = cityData.cityLatitude
                val lon = cityData.cityLongitude
                // The city id is put into prefs before any day is checked, even when no day turns
                // out usable.
                SharedPrefsUtils.putInt(cityId, "LAST_CITY_ID")
                cityData.forecast?.let { forecast ->
                    forecast.forecastDay?.forEach { item ->
                        if (item.forecastDate.isNullOrEmpty()) {
                            LogUtils.debug("未来数据为空")
                            return@forEach
                        }
                        val conditionType = item.weather
                        val maxTemp = item.maxTemp
                        val minTemp = item.minTemp
                        // 先读取已有 currTemp
                        val existing = RealmDatabase.db.query(LocalWeatherModel::class,
                            "isfuture == \$0 AND date == \$1", false, item.forecastDate).find().firstOrNull()
                        // Stored future rows for this city and date are deleted; the rebuilt row
                        // reaches the caller through futureList as JSON and is not written here.
                        RealmDatabase.db.writeBlocking {
                            val outdated = query(LocalWeatherModel::class,
                                "cityId == \$0 AND isfuture == \$1 AND date == \$2", cityId.toString(), true, item.forecastDate).find()
                            delete(outdated)
                        }
                        val temp = LocalWeatherModel()
                        if (existing != null) {
                            temp.currTemp = existing.currTemp
                        } else {
                            temp.currTemp = 0.0
                        }
                        if (!maxTemp.isNullOrEmpty()) temp.maxTemp = maxTemp.toDouble()
                        if (!minTemp.isNullOrEmpty()) temp.minTemp = minTemp.toDouble()
                        if (cityNameLocal != null) temp.cityName = localizeCityName(cityNameLocal)
                        if (cityNameEn != null) temp.memName = cityNameEn
                        temp.cityId = cityId.toString()
                        if (!lat.isNullOrEmpty()) temp.latitude = lat.toDouble()
                        if (!lon.isNullOrEmpty()) temp.longitude = lon.toDouble()
                        temp.isfuture = true
                        temp.date = item.forecastDate!!
                        val weatherName = item.weather ?: ""
                        // The name is checked against the sunny, cloudy, rainy and snowy sets in
                        // that order; an unknown or missing name gives 0.
                        temp.weatherCode = when (weatherName) {
                            in WeatherTypes.sunnyTypes -> 0
                            in WeatherTypes.cloudyTypes -> 1
                            in WeatherTypes.rainyTypes -> 2
                            in WeatherTypes.snowyTypes -> 3
                            else -> 0
                        }
                        if (conditionType != null) temp.weather = conditionType
                        temp.weatherDesc = ""
                        futureList.add(temp)
                        LogUtils.debug("saveForecastEntiy   $temp")
                    }
                    if (futureList.isNotEmpty()) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        // Each yyyy-MM-dd date is parsed at midnight in the device time zone,
                        // becomes seconds in toNewWeatherDataModel, and takes today's GPS flag.
                        val newList = futureList.map { toNewWeatherDataModel(it, todayWeather.isGps, sdf.parse(it.date) ?: Date()) }
                        onSuccess(Gson().toJson(newList))
                        return
                    }
                }
            }
            onError()
        }

        @JvmStatic
        fun saveForecastFromMethodTwo(helper: WeatherHelper, json: String, todayWeather: NewWeatherDataModel, onSuccess: (String) -> Unit,
    onError: () -> Unit) {
    try {
        // Any exception in this block, such as a missing field or a malformed body, is caught and
        // ends in onError.
        val result = Gson().fromJson(json, WeatherMethodTwoBean::class.java)
        LogUtils.debug("methodTwo 解析：$result")
        val futureList = ArrayList<LocalWeatherModel>()
        val latitude = result.latitude
        val longitude = result.longitude
        // At most seven days are kept, so 10 dates yield 7 rows and 5 yield 5. The code and
        // temperature arrays must be at least this long, or the index error ends in onError.
        val dailySize = min(7, result.daily.time.size)
        val dates = result.daily.time
        val codes = result.daily.weathercode
        val mins = result.daily.temperature_2m_min
        val maxs = result.daily.temperature_2m_max
        var isGpsWeather = true
        val currList = realmListOf<HourlyWeatherModel>()
        result.hourly?.let { hourly ->
            val times = hourly.time
            val temps = hourly.temperature_2m
            LogUtils.debug("methodTwo 解析：3")
            // Hour entries pair up only to the shorter array, so 48 times and 24 temperatures give
            // 24 readings.
            val hourSize = min(temps.size, times.size)
            for (i in 0 until hourSize) {
                val hourModel = HourlyWeatherModel()
                val timeText = times[i]
                // Hour strings are parsed in the device locale and time zone; an unparsable one
                // takes the current time instead of failing, and the result is stored in seconds.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                val date = try {
                    format.parse(timeText) ?: Date()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Date()
                }
                hourModel.time = date.time / 1000
                hourModel.temperature = temps[i].toDouble()
                currList.add(hourModel)
            }
        }
        // Each day row is written to Realm, and only the first day row gets the hourly readings.
        RealmDatabase.db.writeBlocking {
            isGpsWeather = todayWeather.isGps
            for (i in 0 until dailySize) {
                val temp = LocalWeatherModel()
                temp.cityId = todayWeather.cityId.toString()
                temp.latitude = latitude
                temp.longitude = longitude
                temp.isfuture = true
                temp.date = dates[i]
                temp.maxTemp = maxs[i]
                temp.minTemp = mins[i]
                // The service's weather code becomes one of the app's four weather types.
                temp.weatherCode = weatherTypeOf(codes[i])
                if (i == 0) temp.hourlyWeatherList = currList
                futureList.add(temp)
                copyToRealm(temp)
            }
        }
        LogUtils.debug("未来天气集合：$futureList")
        if (futureList.isNotEmpty()) {
            LogUtils.debug("未来天气的个数：${futureList.size}")
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Dates become midnight seconds as in the first parser; the GPS flag was read inside
            // the write above.
            val newList = futureList.map { toNewWeatherDataModel(it, isGpsWeather, sdf.parse(it.date) ?: Date()) }
            onSuccess(Gson().toJson(newList))
            return
        }
    } catch (e: Exception) {
        LogUtils.error("天气接口解析异常！！！" + e)
        e.printStackTrace()
    }
    onError()
}

        @JvmStatic
        fun toLocalWeatherModel(temp: NewWeatherDataModelTemp): LocalWeatherModel {
            val model = LocalWeatherModel()
            // temp.time is in seconds, so it is multiplied by 1000 for Date and formatted as
            // yyyy-MM-dd, the form sendFutureWeather compares. Only dates, temperatures, code and
            // hourly readings carry over; city and coordinates keep their defaults.
            model.date = DateUtils.formatDate("yyyy-MM-dd", Date(temp.time * 1000))
            model.maxTemp = temp.maxTemp
            model.minTemp = temp.minTemp
            model.currTemp = temp.currTemp
            model.weatherCode = temp.weatherCode
            temp.hourlyWeatherList?.let { model.hourlyWeatherList = copyHourlyWeatherList(it) }
            return model
        }

        /** The forecast service's weather code as one of the app's four weather types: 0 sunny, 1 cloudy, 2 rain, 3 snow. */
        @JvmStatic
        fun weatherTypeOf(code: Int): Int = when (code) {
            // Codes not listed here fall through to type 0.
            0, 1 -> 0
            // Example: weatherTypeOf(45) gives 1, weatherTypeOf(71) gives 3, and an unlisted code
            // such as 4 gives 0.
            2, 3, 45, 48 -> 1
            51, 53, 55, 56, 57, 61, 63, 65, 66, 67, 80, 81, 82, 95, 96, 99 -> 2
            71, 73, 75, 77, 85, 86 -> 3
            else -> 0
        }

        /** 获取城市名称，韩文需本地化 */
        @JvmStatic
        fun localizeCityName(cityName: String): String {
            // The language "us" is read as "en" before the language_country key is formed; "ko"
            // and "KR" give "ko_KR".
            val locale = LocaleUtils.getAppLocale(ContextHolder.appContext).let {
                val lang = if (it.language == "us") "en" else it.language
                "${lang}_${it.country}"
            }
            // Only ko_KR triggers a lookup, and each such call reads and parses the asset list
            // again, matching names case-insensitively. No match, or a null nameKo, keeps the
            // input name.
            return if (locale == "ko_KR") ShareUtils.parseCityList(ShareUtils.getJsonFromAssets("citylistoutput.json"))
                .toMutableList().find { it.name.equals(cityName, true) }?.nameKo ?: cityName else cityName
        }

        /** 转换为 NewWeatherDataModel */
        @JvmStatic
        fun toNewWeatherDataModel(model: LocalWeatherModel, gps: Boolean, date: Date): NewWeatherDataModel {

            // A non-numeric cityId becomes 0 ("123" gives 123, "" gives 0), and time is the given
            // date in seconds.
            return NewWeatherDataModel().apply {
                isGps = gps
                cityId = model.cityId.toIntOrNull() ?: 0
                cityName = model.cityName
                latitude = model.latitude
                longitude = model.longitude
                currTemp = model.currTemp
                minTemp = model.minTemp
                maxTemp = model.maxTemp
                weatherCode = model.weatherCode
                hourlyWeatherList = model.hourlyWeatherList
                time = date.time / 1000
            }
        }

        /** 转换 HourlyWeatherModel 列表 */
        @JvmStatic
        fun copyHourlyWeatherList(tempList: List<HourlyWeatherModel>): RealmList<HourlyWeatherModel> {
            // Only time and temperature are copied, into new HourlyWeatherModel objects.
            val realmList = realmListOf<HourlyWeatherModel>()
            for (h in tempList) realmList.add(HourlyWeatherModel().apply {
                time = h.time
                temperature = h.temperature
            })
            return realmList
        }

        /** 更新当天天气的未来天气数据 */
        @JvmStatic
        fun sendFutureWeather(todayWeather: NewWeatherDataModel, futureWeatherList: String) {
            // Any parse failure, including a null result stopped by !!, returns without writing
            // anything.
            val futureList: List<LocalWeatherModel> = kotlin.runCatching {
                    LogUtils.debug("发送天气，未来天气 -$futureWeatherList")
                    val temps = Gson().fromJson(futureWeatherList, Array<NewWeatherDataModelTemp>::class.java)!!
                    val tempList = temps.toList()
                    LogUtils.debug("发送天气，未来天气 -》$tempList")
                    tempList.map { toLocalWeatherModel(it) }
                }.getOrElse { return }
            // Today is reformatted as yyyy-MM-dd so it can match the dates toLocalWeatherModel
            // produces.
            val today = DateFormats.dayFormat.format(Date())
            val formattedDate =
                DateUtils.formatDate("yyyy-MM-dd", DateUtils.parseDate(today, "yyyy-MM-dd"))
            val current = futureList.find { it.date == formattedDate }
            // If no entry matches today, both temperatures become 0.0.
            val minTemp = current?.minTemp ?: 0.0
            val maxTemp = current?.maxTemp ?: 0.0
            // Today's min and max and the raw forecast JSON are upserted together;
            // fetchWeatherIfStale later reads futureWeatherJson as its cache.
            RealmDatabase.db.writeBlocking {
                todayWeather.minTemp = minTemp
                todayWeather.maxTemp = maxTemp
                todayWeather.futureWeatherJson = futureWeatherList
                copyToRealm(todayWeather, UpdatePolicy.ALL)
                LogUtils.debug("修改当天天气集合：$todayWeather")
            }
        }
    }
}
