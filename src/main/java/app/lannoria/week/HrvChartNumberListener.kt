/*
 * Shows details for a tapped point on the weekly HRV chart. The chart passes the index of a day in
 * the fragment's data list and a horizontal offset. The listener writes that day's value range and
 * date into two text fields and places a popup in the title layout at that offset, tracking it
 * through the shared holder so that only one popup stays visible.
 */
package app.lannoria.week

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.lannoRia.week.LannoRiaWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.PunctateChartView
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.debug.BleLogHelper
import kotlin.jvm.internal.Ref
import app.reminder.ViewHelper

/**
 * 图表上层数据监听
 */
class HrvChartNumberListener(
    val titleLayout: RelativeLayout,
    val holder: Ref.ObjectRef<View>,
    val fragment: LannoRiaWeekFragment
) : PunctateChartView.getNumberListener {
    @SuppressLint("SetTextI18n")
    override fun getNumber(j: Int, leftMargin: Int, i: Int) {
        // The popup from the previous tap is removed first, even when the tapped day turns out to
        // have no data.
        titleLayout.removeView(holder.element)
        BleLogHelper.logIntMessage(
            i,
            "myChartView ---setListener heartRateEntryList:${fragment.data[j]} $leftMargin "
        )

        val heartEntry = fragment.data[j]
        val maxHeartRate = heartEntry.maxValue
        // The weekly builder stores 0 as the max for a day without positive readings, so such a
        // day shows placeholders and gets no popup.
        if (maxHeartRate < 1) {
            fragment.mBind.j.text = "--"
            fragment.mBind.l.text = "--"
        } else {
            val minHeartRate = heartEntry.minValue
            val dateInt = heartEntry.id
            // A single distinct value is shown alone, otherwise a range: min 42 and max 58 give
            // "42 - 58".
            if (minHeartRate == maxHeartRate) {
                fragment.mBind.j.text =
                    maxHeartRate.toString()
            } else {
                fragment.mBind.j.text =
                    "$minHeartRate - $maxHeartRate"
            }

            // The entry id is the day offset 0-6, and weekEndDate holds the first day of the
            // displayed week, so together they give the date shown as dd/MM.
            val date =
                DateFormatUtils.formatDate("dd/MM", DateUtils.toDateById(dateInt, fragment.weekEndDate)).toString()
            fragment.mBind.l.text = date

            holder.element = LayoutInflater.from(fragment.activity)
                .inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
            val layoutParams = ViewHelper.createLayoutParams(
                holder.element,
                0,
                0,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the left margin varies, which places the popup horizontally at the offset
            // reported by the chart.
            layoutParams.leftMargin = leftMargin
            (holder.element as LinearLayout?)?.layoutParams = layoutParams
            titleLayout.addView(holder.element)
        }
    }
}
