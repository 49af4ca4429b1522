/*
 * Opens an option picker when a view is clicked, choosing the screen and picker by `kind`. For
 * kind 0 the host must be a `WeightAddActivity`: a two-column `OptionsPickerBuilder` picker is
 * styled with that activity's colours and preselected at its `selectedHour` and `selectedMinute`,
 * and an `EventDispatcher` with code 11 receives the choice. Any other kind requires a
 * `ReminderSetActivity` host and hands its values to that activity's `showOptionsPicker`. The
 * three `Serializable` fields mean different things in each branch, so the caller must pass the
 * types that branch casts to.
 */
package com.dradanor.orunningplus.function.weight

import android.view.View
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import kotlin.jvm.internal.Ref
import res.StringRes
import app.callbacks.EventDispatcher
import java.io.Serializable

/**
 * For kind 0, `primary` is the second-column option list and `secondary`/`tertiary` are column
 * label strings. For other kinds they must be `Ref.IntRef`, `Ref.IntRef` and `Ref.ObjectRef`
 * holding a `String`, or the casts in `onClick` throw.
 */
class OptionsPickerClickListener(
    val activity: BaseActivity<*>,
    val list: ArrayList<*>,
    val primary: Serializable?,
    val secondary: Serializable?,
    val tertiary: Serializable?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val thirdValue = tertiary
        val secondValue = secondary
        val firstValue = primary
        val host = activity
        when (kind) {
            0 -> {
                val defaultUnitIndex = WeightAddActivity.DEFAULT_UNIT_INDEX
                val titleRes = StringRes.sport_chart_time
                // A host of any other type makes this cast throw `ClassCastException` on click.
                val weightActivity = host as WeightAddActivity
                val str = weightActivity.getString(titleRes)
                val hour = weightActivity.selectedHour
                val minute = weightActivity.selectedMinute
                weightActivity.getString(StringRes.time_unit_h)
                weightActivity.getString(StringRes.minuteshort)
                // These options fill the second picker column, while `list` fills the first. The
                // same pair is also given to the dispatcher so it can map the selected indices
                // back to values.
                val options = firstValue as ArrayList<*>?
                val build =
                    OptionsPickerBuilder(
                        weightActivity,
                        EventDispatcher(weightActivity, list, 11, options)
                    )
                        .setTitleColor(weightActivity.dateTextColor)
                        .setSubmitColor(weightActivity.iconColor)
                        .setCancelColor(weightActivity.iconColor)
                        .setTitleText(str)
                        .setSubmitText(weightActivity.getString(StringRes.ok))
                        .setCancelText(weightActivity.getString(StringRes.button_cancel))
                        .setSelectOptions(hour, minute)
                        .setLabels(secondValue as String?, thirdValue as String?, null)
                        .isCenterLabel(true)
                        .setTextColorCenter(weightActivity.iconColor)
                        .setDecorView(weightActivity.window.decorView.findViewById(android.R.id.content))
                        .setTitleBgColor(weightActivity.primaryColor)
                        .setBgColor(weightActivity.primaryColor)
                        .build<Any>()
                // There is no third column, so only the first two labels set above apply.
                build.setNPicker(list, options, null)
                build.show()
            }
            else -> {
                val reminderDefaultIndex = ReminderSetActivity.defaultIndex
                host as ReminderSetActivity
                // The `Ref` holders are read here, at click time, so the picker opens with
                // whatever values they hold at that moment rather than at construction. A null or
                // non-`String` element in `tertiary` makes the final cast throw.
                host.showOptionsPicker(
                    host.getString(StringRes.remind_interval),
                    0,
                    @Suppress("UNCHECKED_CAST") (list as MutableList<String>),
                    mutableListOf(),
                    (firstValue as Ref.IntRef).element,
                    (secondValue as Ref.IntRef).element,
                    "",
                    (thirdValue as Ref.ObjectRef<*>).element as String
                )
            }
        }
    }

}
