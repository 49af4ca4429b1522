/*
 * Opens the remind interval picker on the device display screen with the same title, options and
 * labels in both branches. Type 0 passes 0 as the picker's second argument, and any other type
 * passes 1.
 */
package app.helpers

import android.view.View
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import res.StringRes

class RemindIntervalClickListener(
    private val type: Int,
    private val activity: DeviceDisplayActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val title = activity.getString(StringRes.remind_interval)
                activity.showIntervalPicker(title, 0, activity.intervalOptions, activity.intervalLabels)
            }

            else -> {
                val title = activity.getString(StringRes.remind_interval)
                activity.showIntervalPicker(title, 1, activity.intervalOptions, activity.intervalLabels)
            }
        }
    }

}
