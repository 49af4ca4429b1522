/*
 * Dispatches clicks on the menstruation settings screen by mode. A click either closes the screen
 * with a change event, opens a related screen, saves the settings, or shows an hour and minute
 * picker for the reminder time. All state it touches lives on the activity, the settings manager
 * and shared preferences, so the listener holds only the activity and its mode.
 */
package app.zennovia.listener

import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.function.zennoVia.MenstruationIntroducedActivity
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import event.EventMessage
import app.callbacks.EventBus
import res.StringRes

class PhysiologyClickListener(
    private val activity: PhysiologyGoalsSettingRemindActivity, private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.let {
                    // finish only schedules the activity's destruction, so the change event below
                    // is still posted during this click.
                    activity.finish()
                    val event = EventMessage()
                    event.type = "event_change_menstrual_cycle"
                    EventBus.getDefault().post(event)
                }
            }
            1 -> {
                activity.startTo(MenstruationIntroducedActivity::class.java)
            }
            2 -> {
                // Saving marks the first notice as shown and records whether this was the first
                // setup. It then stores the activity's in-memory model before leaving the screen.
                SharedPrefsUtils.putValue(true, "first_notice")
                SharedPrefsUtils.putValue(
                    activity.isFirstSetting, "first_womens_health_setting"
                )
                ManagerHolder.settingsManager.saveMenstruation(activity.menstruationModel)
                activity.finish()
            }
            3 -> {
                activity.startTo(CalenderPhysiologyActivity::class.java)
                // The calendar is started before this screen finishes, so going back from the
                // calendar skips this screen.
                activity.finish()
            }
            4 -> {
                // The stored reminder time is copied onto the activity first, so the picker starts
                // from the saved time.
                activity.reminderHour =
                    ManagerHolder.settingsManager.getMenstruation().reminderHour
                activity.reminderMinute =
                    ManagerHolder.settingsManager.getMenstruation().reminderMinute
                val title =
                    activity.getString(StringRes.menstruation_setting_remindertime)
                val hourList = activity.hourList
                val minuteList = activity.minuteList
                val hour = activity.reminderHour
                val minute = activity.reminderMinute
                activity.getString(StringRes.time_unit_h)
                activity.getString(StringRes.minuteshort)

                val pvOptions = OptionsPickerBuilder(activity, ReminderTimeSelectListener(activity.maxReminderDay, activity, hourList, minuteList, 2))
                    .setTitleColor(activity.dateTextColor)
                    .setSubmitColor(activity.iconColor)
                    .setCancelColor(activity.iconColor)
                    .setTitleText(title)
                    .setSubmitText(activity.getString(StringRes.ok))
                    .setCancelText(activity.getString(StringRes.button_cancel))
                    .setSelectOptions(hour, minute)
                    .setLabels(activity.hourUnit, activity.minuteUnit, null)
                    .isCenterLabel(true)
                    .setTextColorCenter(activity.iconColor)
                    .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .build<String>()
                // Hours fill the first wheel and minutes the second, and the third wheel stays
                // empty.
                pvOptions.setNPicker(hourList, minuteList, null)
                pvOptions.show()
            }
            else -> {
                activity.startTo(MessageRemindActivity::class.java)
            }
        }
    }
}
