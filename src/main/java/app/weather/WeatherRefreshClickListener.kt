/*
 * Handles a weather refresh tap and ignores taps that come within 3 seconds of the last accepted
 * one. An accepted tap shows the adapter's dialog if it is hidden and reschedules touchListener.
 * It then requests the weather API key with a CameraReadyCallback that carries the error callback,
 * the city index, the adapter's city cache and the write action.
 */
package app.weather

import android.view.View
import app.background.BackgroundTask
import callback.AdapterCallback
import com.dradanor.orunningplus.function.childTask.WriteBlockingAction
import com.dradanor.orunningplus.function.googleDrive.CameraReadyCallback
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Refreshes a city's weather on click, at most once every few seconds.
 */
class WeatherRefreshClickListener(
    private val adapter: NewWeatherAdapter,
    private val cityIndex: Int,
    private val refreshType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        GeoLogUtils.logDebug("点击更新天气")
        val longTime = DateUtils.currentTimeSeconds()
        // Example: with the last update at 100, a tap at 103 gives 3 and is ignored, while a tap
        // at 104 goes ahead.
        if (longTime - adapter.lastUpdateTime > 3) {
            adapter.lastUpdateTime = longTime
            if (!adapter.dialog.isShowing) {
                adapter.dialog.show()
                val handler = adapter.handler
                val task: BackgroundTask = adapter.touchListener
                // Removing first leaves one pending run, due 10 seconds after the dialog appears.
                handler.removeCallbacks(task)
                handler.postDelayed(task, 10000)
            }
            val flag = true
            val write = WriteBlockingAction(adapter, refreshType, 7)
            val error = AdapterCallback(adapter, 6)
            val j = adapter.cityCache
            CommonUtils.fetchWeatherApiKey(CameraReadyCallback(error, flag, cityIndex, j, write))
        }
    }
}
