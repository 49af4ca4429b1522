/*
 * Click handler whose mode picks the action for one control of the pregnancy settings screen.
 * Modes 0 and 6 switch the layout between the pregnancy and period views and record the choice
 * under STATION_PERIOD. Modes 1, 2 and 7 open wheel pickers whose results go to
 * ReminderTimeSelectListener or PregnancyPickerListener, which write to Realm and update the
 * activity. Mode 4 toggles the reminder section, mode 5 saves and closes, and the rest open other
 * screens. Activity fields, SharedPrefsUtils keys and the StoredSettings model carry the state
 * between these steps.
 */
package app.zennovia.listener

import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.zennoVia.MenstruationIntPregnancyActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.builder.TimePickerBuilder
import res.StringRes
import java.util.Calendar
import java.util.Date

class PregnancyClickListener(
    val activity: PhysiologyGoalsSettingPregnancyActivity,
    val mode: Int,
) : View.OnClickListener {

    /**
     * mode is fixed at construction, so one instance always performs the same action.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // false here and true in mode 6 mark which of the two layouts is active.
                SharedPrefsUtils.putValue(false, "STATION_PERIOD")
                activity.mBind.apply {
                    pb.isEnabled = true
                    pregnancyGroup.visibility = View.VISIBLE
                    pregnancyGroupAlt.visibility = View.VISIBLE
                    lbSelectDateOne.visibility = View.VISIBLE
                    llSelectPeriodTwo.visibility = View.GONE
                    lbSelectDateTwo.visibility = View.VISIBLE
                    llSelectPeriodOne.visibility = View.GONE
                    llOpen.visibility = View.GONE
                    periodLength.visibility = View.GONE
                    // The period controls are disabled and their texts reset to the no-reminder
                    // string, so they cannot be edited while the pregnancy view is shown.
                    pc.isEnabled = false
                    remindPeroiod.isEnabled = false
                    startDateView.isEnabled = false
                    endDateView.isEnabled = false
                    pc.text = OSportApplication.getContext().resources.getString(StringRes.zennoVia_reminderNone)
                    remindPeroiod.text = OSportApplication.getContext().resources.getString(StringRes.zennoVia_reminderNone)
                }
                // dueDate is stored in epoch seconds, and 0 means it is not set, in which case
                // both labels keep their current text. Otherwise the seconds are multiplied by
                // 1000 for Date, e.g. 1,700,000,000 becomes 1,700,000,000,000 ms.
                val ms = StoredSettings.getInstance().getMenstruationModel().dueDate
                if (ms != 0L) {
                    activity.mBind.pb.text = activity.formatDate(Date(ms  * 1000L))
                    activity.mBind.reminderTime.text = activity.formatDate(Date(ms  * 1000L))
                }
            }

            1 -> {
                //提醒时间
                activity.periodLength = StoredSettings.getInstance().getMenstruationModel().reminderHour
                activity.selectedIndex = StoredSettings.getInstance().getMenstruationModel().reminderMinute
                val remindTime = activity.getString(StringRes.menstruation_setting_remindertime)
                val days = activity.hours
                val punit = activity.minutes
                val period = activity.periodLength
                val pindex = activity.selectedIndex //选中项;
                activity.getString(StringRes.time_unit_h)
                activity.getString(StringRes.minuteshort)
                // The picker result goes to ReminderTimeSelectListener with mode 1.
                // setSelectOptions takes indexes into the hours and minutes lists, not clock
                // values.
                val pvOptions = OptionsPickerBuilder(
                    activity,
                    ReminderTimeSelectListener(activity.defaultIndex, activity, days, punit, 1)
                ).setTitleColor(activity.dateTextColor)
                    .setSubmitColor(activity.getIconColor())
                    .setCancelColor(activity.getIconColor())
                    .setTitleText(remindTime)
                    .setSubmitText(activity.getString(StringRes.ok))
                    .setCancelText(activity.getString(StringRes.button_cancel))
                    .setSelectOptions(period, pindex)
                    .setLabels(activity.timeUnitHour, activity.minuteShort, null).isCenterLabel(true)
                    .setTextColorCenter(activity.getIconColor())
                    .setDecorView(
                        activity.window.decorView
                            .findViewById(android.R.id.content) as ViewGroup?
                    )
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .build<String>()
                // Two wheels are filled, hours then minutes, and the third is left empty.
                pvOptions.setNPicker(days, punit, null)
                pvOptions.show()
            }

            2 -> {
                // lastMenstruationStart is in epoch seconds, so it is scaled to milliseconds to
                // preselect the saved date.
                val now = Date(activity.menstruationModel.lastMenstruationStart * 1000L)
                val now1 = Date()
                val startDate = Calendar.getInstance()
                // Selectable last menstruation dates run from 280 days (40 weeks) before now up to
                // now.
                startDate.add(Calendar.DAY_OF_MONTH, -280)
                val endDate = Calendar.getInstance()
                endDate.time = now1
                val selectedDate = Calendar.getInstance()
                selectedDate.time = now
                //时间选择器
                val pvTime = TimePickerBuilder(
                    activity,
                    PregnancyPickerListener(
                        activity,
                        1
                    )
                )
                    .setCancelText(activity.getString(StringRes.button_cancel))
                    .setSubmitText(activity.getString(StringRes.ok))
                    .setTitleSize(20)
                    .setTitleText(activity.getString(StringRes.menstruation_setting_lastmenstruation))
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(activity.dateTextColor)
                    .setSubmitColor(activity.getIconColor())
                    .setCancelColor(activity.getIconColor())
                    .setTextColorCenter(activity.getIconColor())
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .setDate(selectedDate)
                    .setDecorView(
                        activity.window
                            .decorView
                            .findViewById(android.R.id.content) as ViewGroup?
                    )
                    .setRangDate(startDate, endDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setLayoutRes(activity.primaryColor, null)
                    .build()
                // On confirm, PregnancyPickerListener mode 1 stores the chosen day only as
                // lastMenstruationStart and then calls refreshDates.
                pvTime.show()
            }

            3 -> {
                activity.startTo(MenstruationIntPregnancyActivity::class.java)
            }

            4 -> {
                // Each click flips the flag. The expanded section llOpen goes with the women_down
                // icon, and the new state is persisted under first_confinement_setting.
                activity.isReminderEnabled = !activity.isReminderEnabled
                val drawableId =
                    if (activity.isReminderEnabled) DrawableIds.women_down else DrawableIds.women_up
                if (activity.isReminderEnabled) {
                    activity.mBind.llOpen.visibility = View.VISIBLE
                } else {
                    activity.mBind.llOpen.visibility = View.GONE
                }
                activity.mBind.ivImage.setImageResource(
                    drawableId
                )
                SharedPrefsUtils.putValue(
                    activity.isReminderEnabled,
                    "first_confinement_setting",
                )
            }

            5 -> {
                // The activity's model is saved to StoredSettings, which mode 0 and the due-date
                // picker read dueDate back from. first_notice and the first-pregnancy flag are
                // stored before the activity closes.
                SharedPrefsUtils.putValue(true, "first_notice")
                SharedPrefsUtils.putValue(activity.isFirstPregnancy, "first_pregnancy_setting")
                StoredSettings.getInstance().saveMenstruationModel(activity.menstruationModel)
                activity.finish()
            }

            6 -> {
                // true marks the period layout as active, the counterpart of mode 0.
                SharedPrefsUtils.putValue(true, "STATION_PERIOD")
                activity.mBind.apply {
                    pb.isEnabled = false
                    confinementGroup.visibility = View.VISIBLE
                    confinementGroupAlt.visibility = View.VISIBLE
                    lbSelectDateOne.visibility = View.GONE
                    llSelectPeriodTwo.visibility = View.VISIBLE
                    lbSelectDateTwo.visibility = View.GONE
                    llSelectPeriodOne.visibility = View.VISIBLE
                    llOpen.visibility = View.VISIBLE
                    periodLength.visibility = View.VISIBLE
                }
                // refreshDates runs after the period rows become visible and before their controls
                // are re-enabled.
                activity.refreshDates()
                activity.mBind.apply {
                    pc.isEnabled = true
                    remindPeroiod.isEnabled = true
                    startDateView.isEnabled = true
                    endDateView.isEnabled = true
                    // The due date field pb is disabled in this view and shows the no-reminder
                    // string instead of a date.
                    pb.text = OSportApplication.getContext().resources.getString(StringRes.zennoVia_reminderNone)
                }
            }

            7 -> {
                // dueDate is in epoch seconds; this Date is used only when dueDate is non-zero.
                val now = Date(activity.menstruationModel.dueDate * 1000L)
                // Due dates can be picked from today up to one year ahead, and the wheel starts at
                // the saved due date, or at the far end of that range when none is set.
                val startDate = Calendar.getInstance()
                startDate.time = Date()
                val endDate = Calendar.getInstance()
                endDate.add(Calendar.YEAR, 1)
                val selectedDate = Calendar.getInstance()
                selectedDate.time = if (activity.menstruationModel.dueDate != 0L) now else endDate.time
                //时间选择器
                val pvTime = TimePickerBuilder(
                    activity,
                    PregnancyPickerListener(
                        activity,
                        0
                    )
                )
                    .setCancelText(activity.getString(StringRes.button_cancel))
                    .setSubmitText(activity.getString(StringRes.ok))
                    .setTitleSize(20)
                    .setTitleText(activity.getString(StringRes.zennoVia_setting_setDueDate))
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(activity.dateTextColor)
                    .setSubmitColor(activity.getIconColor())
                    .setCancelColor(activity.getIconColor())
                    .setTextColorCenter(activity.getIconColor())
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .setDate(selectedDate)
                    .setDecorView(
                        activity.window
                            .decorView
                            .findViewById(android.R.id.content) as ViewGroup?
                    )
                    .setRangDate(startDate, endDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setLayoutRes(activity.primaryColor, null)
                    .build()
                // On confirm, PregnancyPickerListener mode 0 stores the day as dueDate and derives
                // the last menstruation start 280 days before it.
                pvTime.show()

            }

            else -> {
                // Every mode above 7, or below 0, opens the reminder screen.
                activity.startTo(PregnancyRemindActivity::class.java)
            }
        }
    }
}
