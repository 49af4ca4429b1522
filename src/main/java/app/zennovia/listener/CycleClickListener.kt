/*
 * Opens a wheel picker for one menstruation setting chosen by mode: 0 for cycle length, 1 for
 * period length, and any other value for the reminder day. Each click first copies the stored
 * value from the settings manager into the shared valueHolder. That value minus an offset becomes
 * the list index of the initial selection. Mode 0 builds the picker here, while the other modes
 * pass their list and index to the activity's showOptionsPicker.
 */
package app.zennovia.listener

import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import kotlin.jvm.internal.Ref
import res.StringRes

class CycleClickListener(
    private val valueHolder: Ref.IntRef, private val activity: PhysiologyGoalsSettingRemindActivity, private val mode: Int
) : View.OnClickListener {
    /**
     * The stored value is read again on every click, so the picker opens on whatever the settings
     * manager currently holds.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                valueHolder.element = ManagerHolder.settingsManager.getMenstruation().cycleLength
                val title =
                    activity.getString(StringRes.menstruation_setting_cycle)
                val list = activity.cycleLengthList
                val unitList = activity.daysUnitList
                // A stored cycle of 28 days gives initial index 7.
                val default = valueHolder.element - 21 // position of the current value in the list

                // CyclePickerListener with mode 1 and minReminderDay is the pairing that stores
                // the picked entry as the cycle length.
                val pvOptions = OptionsPickerBuilder(activity, CyclePickerListener(activity.minReminderDay, activity, list, 1))
                    .setTitleColor(activity.dateTextColor)
                    .setSubmitColor(activity.iconColor)
                    .setCancelColor(activity.iconColor)
                    .setTitleText(title)
                    .setSubmitText(activity.getString(StringRes.ok))
                    .setCancelText(activity.getString(StringRes.button_cancel))
                    .setSelectOptions(default)
                    .setLabels(null, null, null)
                    .isCenterLabel(true)
                    .setTextColorCenter(activity.iconColor)
                    .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .build<String>()
                // Only the first and third wheels are filled, with the day values and their unit;
                // the middle wheel stays empty.
                pvOptions.setNPicker(list, null, unitList)
                pvOptions.show()
            }
            1 -> {
                valueHolder.element = ManagerHolder.settingsManager.getMenstruation().periodLength
                val title =
                    activity.getString(StringRes.menstruation_setting_menstrualperiod)
                val list = activity.periodLengthList
                val unitList = activity.daysUnitList
                val default = valueHolder.element - 2 // position of the current value in the list
                // maxReminderDay here and minReminderDay in the reminder-day branch are the two
                // values that CyclePickerListener's mode 0 compares against to tell these two
                // pickers apart.
                activity.showOptionsPicker(list, unitList, title, activity.maxReminderDay, default)
            }
            else -> {
                valueHolder.element = ManagerHolder.settingsManager.getMenstruation().reminderDay
                val title =
                    activity.getString(StringRes.zennoVia_menstrualDay)
                val list = activity.reminderDayList
                val unitList = activity.daysUnitList
                val default = valueHolder.element - 1 // position of the current value in the list
                activity.showOptionsPicker(list, unitList, title, activity.minReminderDay, default)
            }
        }
    }
}
