/*
 * Turns switch toggles and list taps on the device display screen into writes on the activity's
 * displayConfig, each followed by saveDisplaySettings. The constructor's type picks which field a
 * switch writes, and a list tap stores the tapped position as lightUpTime.
 */
package app.helpers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import com.suke.widget.SwitchButton
import switchbutton.SwitchCheckedListener

class DeviceDisplayListener(
    private val type: Int,
    private val activity: DeviceDisplayActivity
) : OnItemClickListener, SwitchCheckedListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        when (type) {
            1 -> {
                // Type 1 writes dashboard and also shows or hides the dashboard; any other type
                // writes isRaiseTheWrist. Both store the switch state as 1 or 0.
                activity.displayConfig?.dashboard = if (isChecked) 1 else 0
                activity.showDashboard(isChecked)
                activity.saveDisplaySettings()
            }

            else -> {
                activity.displayConfig?.isRaiseTheWrist = if (isChecked) 1 else 0
                activity.saveDisplaySettings()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val durationAdapter = activity.adapter
        val lastPosition = durationAdapter.selectedPosition
        durationAdapter.selectedPosition = position
        // Refreshing both the previous row and the new row clears the old highlight and draws the
        // new one.
        durationAdapter.notifyItemChanged(lastPosition)
        durationAdapter.notifyItemChanged(durationAdapter.selectedPosition)
        activity.displayConfig?.lightUpTime = position
        activity.saveDisplaySettings()
    }

}
