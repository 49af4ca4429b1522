package weather

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity

/** The helper that fetches and stores weather; its fallbackPending flag holds back a second fetch. */
typealias WeatherRequester = app.weather.WeatherHelper

/** Shows [list] in the weather screen's city list; it must run on the main thread. */
class RefreshListRunnable(
    val list: List<NewWeatherDataModel>,
    val activity: WeatherSelectActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        activity.weatherAdapter.setNewData(list)
    }
}
