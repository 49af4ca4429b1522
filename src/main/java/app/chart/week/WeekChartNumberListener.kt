/*
 * Handles a point picked on the week chart the way the HRV day listener does, but shows the range
 * as a percentage and labels it with a calendar date instead of an hour. It looks up the entry at
 * position in the fragment's heartRateEntries and writes the selection texts. It keeps one popup
 * in the chart through the shared Ref, removing the previous one before adding a new one at the
 * point's left offset.
 */
package app.chart.week

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.databinding.FragmentBoDeatailWeekBinding
import com.dradanor.orunningplus.function.details.boDeatails.week.BoDetailWeekFragment
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.PunctateChartView
import kotlin.jvm.internal.Ref

class WeekChartNumberListener(
    val rvChart: RelativeLayout,
    val textView: Ref.ObjectRef<Any?>,
    val boDetailWeekFragment: BoDetailWeekFragment
) : PunctateChartView.getNumberListener {
    override fun getNumber(position: Int, left: Int, width: Int) {

        rvChart.removeView(textView.element as View?)
        BleLogHelper.appendIntAndLog(width,
            "myChartView ---setListener heartRateEntryList:" + boDetailWeekFragment.heartRateEntries[position] + " " + left + " ")
        val maxValue: Int = boDetailWeekFragment.heartRateEntries[position].maxValue
        // An entry with a max below 1 counts as empty: both texts show dashes, and no popup is
        // added back.
        if (maxValue < 1) {
            (boDetailWeekFragment.mBind as FragmentBoDeatailWeekBinding).tvSelectValue.setText("--")
            (boDetailWeekFragment.mBind as FragmentBoDeatailWeekBinding).tvSelectDate.setText("--")
            return
        }
        val minValue: Int = boDetailWeekFragment.heartRateEntries[position].minValue
        // id is turned into a day with weekStartDate and shown in dd/MM form, such as "05/03".
        val id: Int = boDetailWeekFragment.heartRateEntries[position].id
        // The percent sign comes once, at the end: equal values of 97 give "97%", and 95 with 98
        // gives "95 - 98%".
        if (minValue == maxValue) {
            (boDetailWeekFragment.mBind as FragmentBoDeatailWeekBinding).tvSelectValue.setText("$minValue%")
        } else {
            (boDetailWeekFragment.mBind as FragmentBoDeatailWeekBinding).tvSelectValue.setText("$minValue - $maxValue%")
        }
        (boDetailWeekFragment.mBind as FragmentBoDeatailWeekBinding).tvSelectDate.setText(
            DateFormatUtils.formatDate("dd/MM", DateUtils.getDateById(id, boDetailWeekFragment.weekStartDate)).toString()
        )
        val layout: LinearLayout = LayoutInflater.from(boDetailWeekFragment.getActivity())
            .inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        // Kept in the Ref before being added, so the next pick can remove it.
        textView.element = layout
        layout.measure(0, 0)
        val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = left

        (textView.element as LinearLayout?)?.layoutParams = lp
        rvChart.addView(textView.element as View?)
    }
}
