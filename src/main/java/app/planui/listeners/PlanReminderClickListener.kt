/*
 * Opens a two-column picker for the plan reminder time. It is styled with the activity's colours
 * and starts at the indices saved in the shared refs. The chosen values go to
 * ReminderTimeSelectListener.
 */
package app.planui.listeners

import android.view.View
import android.view.ViewGroup

import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import res.StringRes as Strings

import java.util.ArrayList

class PlanReminderClickListener(
    val activity: PlanSettingRemindersActivity,
    val optionsOne: ArrayList<*>,
    val optionsTwo: ArrayList<*>,
    val selectedFirst: kotlin.jvm.internal.Ref.IntRef,
    val selectedSecond: kotlin.jvm.internal.Ref.IntRef,
    val labelText: String,
    val selectedLabel: kotlin.jvm.internal.Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val title = activity.getString(Strings.plan_reminder_time)
        // The refs are read on every click, so the picker reopens at the last stored choice.
        val firstIndex = selectedFirst.element
        val secondIndex = selectedSecond.element
        // The label ref must hold a String, or the cast throws.
        val selectedText = selectedLabel.element as String
        activity.getString(Strings.time_unit_h)
        activity.getString(Strings.minuteshort)
        val builder = OptionsPickerBuilder(activity,
                ReminderTimeSelectListener(activity, optionsOne, optionsTwo, labelText, selectedText)
        )
        builder.setTitleColor(activity.global_text_color)
        builder.setSubmitColor(activity.iconColor)
        builder.setCancelColor(activity.iconColor)
        builder.setTitleText(title)
        builder.setSubmitText(activity.getString(Strings.ok))
        builder.setCancelText(activity.getString(Strings.button_cancel))
        builder.setSelectOptions(firstIndex, secondIndex)
        // labelText labels the first column and selectedText the second. There is no third label,
        // which matches the null third option list.
        builder.setLabels(labelText, selectedText, null)
        builder.isCenterLabel(true)
        builder.setTextColorCenter(activity.iconColor)
        // Attaching to the content view shows the picker inside this activity's window.
        builder.setDecorView(activity.window
                .decorView
                .findViewById<View>(android.R.id.content) as ViewGroup)
        builder.setTitleBgColor(activity.primary)
        builder.setBgColor(activity.primary)

        val picker = builder.build<Any?>()
        // The two lists fill the first and second wheels in that order.
        picker.setNPicker(optionsOne, optionsTwo, null)
        picker.show()
    }
}
