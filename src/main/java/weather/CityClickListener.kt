package weather

import android.view.View
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity

/**
 * The card of a weather row whose data is too old or too far away ([cityId] its city, [id] its
 * stored row): a tap asks the weather screen's presenter for the city's weather again, with the
 * adapter's progress shown meanwhile.
 */
class CityClickListener(
    private val adapter: NewWeatherAdapter,
    private val cityId: Int,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = v?.context as? WeatherSelectActivity ?: return
        adapter.progressDialog?.show()
        activity.mPresenter.fetchWeather(cityId.toString())
    }
}
