package weathercity

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity

/** The presenter of the weather city screen. */
typealias WeatherCityPresenter = app.weather.WeatherPresenter

/** Shows [cities] in the weather screen's city list; it must run on the main thread. */
class WeatherCityRunnable(val cities: List<*>, val activity: WeatherSelectActivity, val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        activity.weatherAdapter.setNewData(cities as List<NewWeatherDataModel>)
    }
}
