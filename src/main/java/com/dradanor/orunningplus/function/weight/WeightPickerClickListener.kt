/*
 * Opens one of two wheel pickers on click, chosen by the mode given to the constructor: mode 0
 * shows a date picker and any other mode shows a three-column weight picker. The date picker's
 * result goes to a DispatchingListener built with the activity and 11. The weight picker reads the
 * activity's unitType and weightValue, builds the column lists and the start rows from them, and
 * hands the lists to a WeightAndSleepPickerListener for the result. Nothing is kept between
 * clicks, so each click rebuilds the lists and a new picker.
 */
package com.dradanor.orunningplus.function.weight

import android.view.View
import android.view.ViewGroup
import androidx.work.WeightAndSleepPickerListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date
import res.StringRes as StringIds

class WeightPickerClickListener(private val activity: WeightAddActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val date = Date()
                val now = Date()
                //Select the set date
                val selectedDate = Calendar.getInstance()
                selectedDate.time = date
                //Start timestamp
                val startDate = Calendar.getInstance()
                startDate.time = now
                // The earliest date offered is 130 years before now and the latest is now, so
                // future dates can't be picked; the wheel starts on today.
                startDate.add(Calendar.YEAR, -130)
                val endDate = Calendar.getInstance()
                endDate.time = now
                //Time selector
                val pvTime = TimePickerBuilder(
                    activity,
                    DispatchingListener(activity, 11)
                )
                    .setCancelText(activity.getString(StringIds.button_cancel))//取消按钮文字
                    .setSubmitText(activity.getString(StringIds.ok))//确认按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setTitleText(activity.getString(StringIds.date))//标题文字
                    .setOutSideCancelable(true)//点击屏幕,点在控件外部范围时,是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(activity.dateTextColor)//标题文字颜色
                    .setSubmitColor(activity.iconColor)//确定按钮文字颜色
                    .setCancelColor(activity.iconColor)//取消按钮文字颜色
                    .setTextColorCenter(activity.iconColor)
                    .setTitleBgColor(activity.primaryColor)//标题背景颜色
                    .setBgColor(activity.primaryColor)//滚轮背景颜色
                    .setDate(selectedDate)
                    .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setRangDate(startDate, endDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setLayoutRes(activity.primaryColor, null)
                    .build()
                // The picker is built again on each click and shown at once, inside the activity's
                // content view set through setDecorView.
                pvTime.show()
            }
            else -> {
                // pick weight
                val options1Items: MutableList<String> = arrayListOf()
                val options1Value: MutableList<String> = arrayListOf()
                val options2Items: MutableList<String> = arrayListOf()
                // The second column holds the fraction part: 14 entries (.0 to .13) for st, since
                // one stone is 14 lb, and 10 tenths (.0 to .9) for kg and lb.
                if (activity.unitType == 2) {
                    for (i in 0..13) {
                        options2Items.add("." + i)
                    }
                } else {
                    for (i in 0..9) {
                        options2Items.add("." + i)
                    }
                }
                // Set weight range
                for (i in 1..199) {
                    // kg and lb build identical lists. Labels are whole kilograms from 1 to 199,
                    // and values are the matching truncated pounds. For example, 70 kg gives 70 /
                    // 0.45359236 = 154.32, stored as "154". Any other unit adds nothing in this
                    // loop.
                    if (activity.unitType == 0) {
                        options1Items.add(i.toString())
                        options1Value.add((i / 0.45359236f)
                                .toInt().toString())
                    } else if (activity.unitType == 1) {
                        options1Items.add(i.toString())
                        options1Value.add((i / 0.45359236f)
                                .toInt().toString())
                    }
                }
                // For st, labels and values are both 1 to 39 stone.
                if (activity.unitType==2) {
                    // st range
                    for (i in 1..39) {
                        options1Items.add(i.toString())
                        options1Value.add(i.toString())
                    }
                }
                // The stored weight is treated as kilograms: the st branch multiplies it into
                // stone and the lb branch divides it into pounds.
                var option1Index = 0
                // For Kg, lb, the integer part is the weight calculated by default
                var weightValue = activity.weightValue
                if (activity.unitType == 0) {
                    // Labels start at 1, so the row is the whole kilograms minus 1. For example,
                    // 70.5 kg gives row 69, whose label is "70".
                    option1Index = weightValue.toInt() - 1
                }else if (activity.unitType == 2){
                    // This converts kg to stone. For example, 70 kg × 0.15747312 = 11.02 st, so
                    // the row whose value is "11" (row 10) is chosen.
                    weightValue *= 0.15747312f
                    option1Index = options1Value.indexOf(weightValue.toInt().toString())
                }else {
                    // Converts kg to lb and matches the truncated lb value. Because each kg step
                    // adds about 2.2 lb, some values are never in the list. For example, 70.5 kg
                    // gives 155, which is absent, so the nearest lower step (154) is selected.
                    weightValue /= 0.45359236f
                    option1Index = options1Value.indexOfLast { it.toInt() <= weightValue.toInt() }
                }
                // Fraction, one decimal place; in st the leftover pounds, 0 to 13
                val decimal: Float = weightValue - weightValue.toInt()
                // The fraction is scaled to a second-column entry. For example, 70.5 kg gives 0.5
                // × 10 = 5, which is ".5". In st, 11.02 gives 0.02 × 14 = 0.28, truncated to 0,
                // which is ".0". In lb the fraction is taken from the converted pound value.
                val decimalValue = (decimal * (if (activity.unitType == 2) 14 else 10)).toInt()
                var index_jiaodu = 0
                // This matches the labels built above, so the index equals decimalValue.
                index_jiaodu = options2Items.indexOf("." + decimalValue)



                // The third column has one entry, the current unit's label. Any unitType other
                // than 0 and 2 shows lb.
                val options3Items: List<String>
                if (activity.unitType  ==0){
                    options3Items= listOf(AppContextHolder.getInstance().resources.getString(StringIds.kg))
                }else if  (activity.unitType ==2){
                    options3Items= listOf("st")
                }else{
                    options3Items= listOf(AppContextHolder.getInstance().resources.getString(StringIds.lb))
                }

                val title = activity.getString(StringIds.profile_weight)
                // The options1Value list given to the listener is the same list passed to
                // setNBy3Picker below, so both work from identical first-column rows.
                val pvTime = OptionsPickerBuilder(
                    activity,
                    WeightAndSleepPickerListener(title, options1Items, options2Items, activity, options1Value)
                )
                    .setTitleColor(activity.dateTextColor)//标题文字颜色
                    .setSubmitColor(activity.iconColor)//确定按钮文字颜色
                    .setCancelColor(activity.iconColor)//取消按钮文字颜色
                    .setTextColorCenter(activity.iconColor)
                    .setTitleText(title).setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setSelectOptions(option1Index, index_jiaodu,activity.unitType)
                    .setSubmitText(activity.getString(StringIds.ok))
                    .setCancelText(activity.getString(StringIds.button_cancel))
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .build<String>()
                // Column data is set after build(). The fraction list fills two argument slots,
                // and unitType is passed as the last argument.
                pvTime.setNBy3Picker(options1Items,
                    options1Value, options2Items, options2Items, options3Items,activity.unitType)
                pvTime.show()
            }
        }
    }

}
