package listener

import android.view.View
import android.view.ViewGroup
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.RemindRealmAction
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import com.jieli.component.utils.ComponentUtils
import app.database.RealmDatabase
import res.StringRes

/**
 * The add-reminder screen's clicks, picked by code: 0 eat, 1 medicine, 2 wake-up, 3 meeting,
 * 6 sport and 7 sleep select that reminder type; 4 (the time row) opens an hour/minute picker;
 * 5 (the toolbar's save) stores the reminder and closes the screen.
 */
class RemindClickListener(
    private val activity: AddRemindActivity,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            4 -> pickTime()
            5 -> save()
            else -> selectType()
        }
    }

    /**
     * Shows only the picked type as selected and hands its stored type code to the presenter:
     * 1 wake-up, 2 meeting, 3 sport, 4 eat, 5 medicine, 6 sleep (the codes initData reads back).
     */
    private fun selectType() {
        val bind = activity.mBind
        activity.resetTypeSelection()
        val storedType = when (code) {
            0 -> {
                activity.isEatSelected = true
                bind.ivTypeEat.setImageResource(DrawableIds.type_eat_select)
                4
            }
            1 -> {
                activity.isMedicineSelected = true
                bind.ivTypeMedicine.setImageResource(DrawableIds.type_medcine_select)
                5
            }
            2 -> {
                activity.isWakeupSelected = true
                bind.ivTypeWakeup.setImageResource(DrawableIds.type_wakeup_select)
                1
            }
            3 -> {
                activity.isMeetingSelected = true
                bind.ivTypeMeeting.setImageResource(DrawableIds.type_meeting_select)
                2
            }
            6 -> {
                activity.isSportSelected = true
                bind.ivTypeSport.setImageResource(DrawableIds.type_sport_select)
                3
            }
            else -> {
                activity.isSleepSelected = true
                bind.ivTypeSleep.setImageResource(DrawableIds.type_sleep_select)
                6
            }
        }
        activity.mPresenter.selectedRepeatIcon = storedType
    }

    /** Hours 0 to 23 and minutes 0 to 59, preselected at the presenter's time. */
    private fun pickTime() {
        val presenter = activity.mPresenter
        val hours = (0..23).map { String.format("%02d", it) }
        val minutes = (0..59).map { String.format("%02d", it) }
        val current = presenter.selectedTiem.split(":")
        val hour = current.getOrNull(0)?.toIntOrNull() ?: 0
        val minute = current.getOrNull(1)?.toIntOrNull() ?: 0
        val picker: OptionsPickerView<String> = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, options2, _, _ ->
            presenter.setTime(hours[options1], minutes[options2])
            activity.mBind.tvLocation.text = presenter.selectedTiem
        })
            .setTitleColor(activity.dateTextColor)
            .setTitleText(activity.getString(StringRes.reminders_remind))
            .setSubmitText(activity.getString(StringRes.ok))
            .setCancelText(activity.getString(StringRes.button_cancel))
            .setSelectOptions(hour, minute)
            .setLabels(activity.getString(StringRes.time_unit_h), activity.getString(StringRes.minuteshort), null)
            .isCenterLabel(true)
            .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setTitleBgColor(activity.primaryColor)
            .setBgColor(activity.primaryColor)
            .build()
        picker.setNPicker(hours, minutes, null)
        picker.show()
    }

    /**
     * Stores the reminder for the current watch: the presenter's type, its "HH:mm" time and the
     * seven repeat flags as the '1'/'0' string initData reads (index 0 Sunday), switched on.
     * An edited reminder was already removed in initData, so this saves it anew; the connected
     * watch gets the stored reminders, as the limit list's switch sends them.
     */
    private fun save() {
        val presenter = activity.mPresenter
        val hhmm = presenter.selectedTiem.split(":")
        val days = listOf(
            presenter.sunSelected, presenter.monSelected, presenter.tueSelected, presenter.wedSelected,
            presenter.thuSelected, presenter.friSelected, presenter.satSelected
        )
        val model = RemindModel().apply {
            bleMac = ComponentUtils.currentValue()
            type = presenter.selectedRepeatIcon
            hour = hhmm.getOrNull(0)?.toIntOrNull() ?: 0
            minute = hhmm.getOrNull(1)?.toIntOrNull() ?: 0
            startHour = hour
            startMinute = minute
            repeatDays = days.joinToString("") { if (it != 0) "1" else "0" }
            repeat = days.foldIndexed(0) { day, bits, on -> if (on != 0) bits or (1 shl day) else bits }.toString()
            isOpen = true
            enabled = true
        }
        RealmDatabase.db.writeBlocking(RemindRealmAction(model, 3))
        BleDeviceManager.instance.currManager?.saveReminds(listOf(model))
        activity.finish()
    }
}
