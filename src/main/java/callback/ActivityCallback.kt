package callback

import app.background.BackgroundTask
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity

/** What runs for [activity] when a request it started ends. Kind 7: the weather send failed; the screen's progress closes. */
class ActivityCallback(private val activity: WeatherSelectActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> activity.runOnUiThread(BackgroundTask(activity, 9))
        }
    }
}
