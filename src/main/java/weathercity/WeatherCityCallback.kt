package weathercity

import fallback.FallbackAction
import handlers.WeatherResultHandler
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The helper a weather city search runs for (WeatherPresenter's requester). */
typealias WeatherCityListener = app.weather.WeatherHelper

/**
 * The reply of a weather city search: a successful reply's text goes to [handler]; a failed
 * request or an empty or unsuccessful reply runs [fallback], as the search does when it cannot be
 * sent. [listener] is the helper the search runs for.
 */
class WeatherCityCallback(
    private val handler: WeatherResultHandler,
    private val fallback: FallbackAction,
    val listener: WeatherCityListener,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val text = if (response.isSuccessful) response.body()?.string() else null
        if (text.isNullOrEmpty()) fallback.invoke() else handler.invoke(text)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fallback.invoke()
    }
}
