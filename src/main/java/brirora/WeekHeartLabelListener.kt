/*
 * Shows a label at the chart point the chart reports and fills the selected-range and date texts
 * from the fragment's entries at that index. It shares labelHolder with WeekDateChangeListener, so
 * only the most recently added label stays in the container.
 */
package brirora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.details.breathDetails.week.BreathingRateDetailsWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.PunctateChartView
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.utils.DateFormatUtils

import kotlin.jvm.internal.Ref

/** 标签位置监听器 */
class WeekHeartLabelListener(
    val container: RelativeLayout,
    val labelHolder: Ref.ObjectRef<View?>,
    val fragment: BreathingRateDetailsWeekFragment
) : PunctateChartView.getNumberListener {

    override fun getNumber(index: Int, leftMargin: Int, datas_index: Int) {
        // The previous label is removed first, so selecting a day without data leaves no label
        // behind.
        container.removeView(labelHolder.element)
        BleLogHelper.appendIntAndLog(
            datas_index,
            "myChartView ---setListener heartRateEntryList:" + fragment.entries[index] + " " + leftMargin + " "
        )
        var maxNum: Int = fragment.entries[index].maxValue
        // A maxValue below 1 marks a day without positive rates.
        if (maxNum < 1) {
            fragment.mBind.tvSelectedRange?.text = "--"
            fragment.mBind.tvSelectedDate?.text = "--"
            return
        }
        var minNum: Int = fragment.entries[index].minValue
        var entryId: Int = fragment.entries[index].id
        // Equal min and max show as a single number; otherwise the text reads like "12 - 18".
        if (minNum == maxNum) {
            fragment.mBind.tvSelectedRange?.text = minNum.toString()
        } else {
            fragment.mBind.tvSelectedRange?.text =
                "$minNum - $maxNum"
        }
        // The entry id is the day index 0 to 6, turned into a date from the week start stored in
        // selectedDate.
        fragment.mBind.tvSelectedDate?.text =
            DateFormatUtils.format("dd/MM", DateUtils.getDateByIndex(entryId, fragment.selectedDate)).toString()
        // The label is inflated without a parent; wrap-content params with leftMargin taken from
        // the chart place it horizontally at the point.
        labelHolder.element =
            LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu_2, null) as LinearLayout
        val params = PackageUtils.createLayoutParams(
            labelHolder.element as LinearLayout, 0, 0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = leftMargin
        labelHolder.element?.setLayoutParams(params)
        container.addView(labelHolder.element)
    }
}
