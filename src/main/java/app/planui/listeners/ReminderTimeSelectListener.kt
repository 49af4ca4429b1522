package app.planui.listeners

import android.view.View
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.jieli.component.utils.ComponentUtilsAliases

/**
 * The plan reminder time picker: the picked hour and minute rows (a row's index is its number)
 * become the screen's reminder time and its label, in the same "H h M min" form the screen shows
 * on start. Saving to storage is left to the screen's save button.
 */
class ReminderTimeSelectListener(
    val activity: PlanSettingRemindersActivity,
    val hours: List<*>,
    val minutes: List<*>,
    val hourUnit: String,
    val minuteUnit: String
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        if (options1 !in hours.indices || options2 !in minutes.indices) return
        activity.default_value_hour = options1
        activity.default_value_minute = options2
        activity.mValue = ComponentUtilsAliases.o(" ", hourUnit, options1, options2, " ").append(" ").append(minuteUnit).toString()
        activity.mBind.i.text = activity.mValue
    }
}
