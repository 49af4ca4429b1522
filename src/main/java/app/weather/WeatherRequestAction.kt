/*
 * Starts a current-weather request for one coordinate pair with a given API key. The response goes
 * to CityWeatherObserver, which stores it and calls onResult, or calls onEmpty on failure. The
 * endpoint URL is read from remote configuration; its scheme and host become the Retrofit base,
 * and the full URL is passed to one of three API calls chosen by host and request method. Network
 * work runs on the IO scheduler, and callbacks arrive on the Android main thread.
 */
package app.weather

import api.WeatherApi
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import network.HttpMethodUtils
import app.device.AccountManager
import app.device.DialManager
import app.device.TelephonyUtils
import java.net.URL

class WeatherRequestAction(
    private val onEmpty: () -> Unit,
    private val gpsEnabled: Boolean?,
    private val latitude: Double,
    private val longitude: Double,
    private val cityHelper: WeatherHelper,
    private val onResult: (NewWeatherDataModel) -> Unit,
) : (String) -> Unit {
    override fun invoke(key: String) {
        // An empty key skips the request and reports onEmpty directly.
        if (key.isNotEmpty()) {
            val urlResult = runCatching {
                // The weather URL comes from one of two remote configuration sources
                val url = if (TelephonyUtils.getSharedInstance().useAgConnect) {
                    AccountManager.getInstance().getConfig().getValueAsString(
                        "openweather_current_weather_url"
                    )
                } else {
                    DialManager.getInstance().getConfig().getString(
                        "openweather_current_weather_url"
                    )
                }
                // An empty or malformed configured value makes the URL constructor throw, which
                // runCatching turns into a failure and leads to onEmpty below.
                URL(url.ifEmpty { "" })
            }

            urlResult.getOrNull()?.let { url ->
                val weatherApi = RetrofitManager.getInstance().createRetrofit(
                    "${url.protocol}://${url.host}",
                ).create(WeatherApi::class.java)
                // Trusted hosts also get the shared server parameter maps, and a null gpsEnabled
                // is passed as false.
                val observable = if (CommonUtils.isTrustedHost(url.toString())) {
                    val commonServerParameter = OSportApplication.commonServerParameter
                    weatherApi.getWeatherWithParams(
                        url.toString(),
                        commonServerParameter.getValueMap(gpsEnabled == true),
                        commonServerParameter.crcValueMap,
                        latitude.toString(),
                        longitude.toString(),
                        key,
                        "metric",
                        "zh_cn",
                    )
                } else if (HttpMethodUtils.getRequestMethod(url.toString()) == 0) {
                    // Request method 0 selects getWeather, and any other value uses postWeather
                    // with the same arguments.
                    weatherApi.getWeather(
                        url.toString(),
                        latitude.toString(),
                        longitude.toString(),
                        key,
                        "metric",
                        "zh_cn",
                    )
                } else {
                    weatherApi.postWeather(
                        url.toString(),
                        latitude.toString(),
                        longitude.toString(),
                        key,
                        "metric",
                        "zh_cn",
                    )
                }
                // onResult becomes the observer's success callback and onEmpty its failure
                // callback. doOnError only logs and does not consume the error.
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(RxErrorLogger)
                    .subscribe(
                        CityWeatherObserver(
                            cityHelper,
                            onResult,
                            onEmpty,
                        )
                    )
            }
            if (urlResult.isFailure) onEmpty()
        } else {
            onEmpty.invoke()
        }
    }
}
