package app.lambdas

import com.dradanor.orunningplus.view.progress.ProgressCircle
import java.util.Locale

/**
 * Shows a reading in a today circle (on the UI thread): kind 0 a heart rate in bpm as it is,
 * kind 1 a sleep time given in minutes as hours with one decimal (450 shows "7.5").
 */
class ProgressCircleRunnable(
    private val circle: ProgressCircle,
    private val value: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> circle.setCenterInt(value)
            1 -> circle.setCenterStr(String.format(Locale.US, "%.1f", value / 60f))
        }
    }
}
