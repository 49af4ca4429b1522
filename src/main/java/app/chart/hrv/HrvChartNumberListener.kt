/*
 * Shows the hourly HRV range for the point picked on the day chart in the fragment's selection
 * texts, and places a popup over the chart at that point. The popup lives in a Ref shared with the
 * code that builds this listener. Each call can therefore remove the popup left by the previous
 * call before adding its own, keeping at most one in rvChart.
 */
package app.chart.hrv

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.databinding.FragmentLannoRiaDayBinding
import com.dradanor.orunningplus.function.details.lannoRia.day.LannoRiaDayFragment
import com.dradanor.orunningplus.view.PunctateChartView
import kotlin.jvm.internal.Ref

class HrvChartNumberListener(
    val rvChart: RelativeLayout,
    val textView: Ref.ObjectRef<Any?>,
    val boDetailDayFragment: LannoRiaDayFragment
) : PunctateChartView.getNumberListener {
    override fun getNumber(position: Int, left: Int, width: Int) {

        // The Ref holds the popup from the previous pick, if any, so it is taken out before
        // anything else happens.
        rvChart.removeView(textView.element as View?)
        BleLogHelper.appendIntAndLog(width,
            "myChartView ---setListener heartRateEntryList:" + boDetailDayFragment.heartRateEntries[position] + " " + left + " ")
        val maxValue: Int = boDetailDayFragment.heartRateEntries[position].maxValue
        // An hour with no positive reading was stored with a max of 0. It shows dashes and, having
        // already lost its popup, gets no new one.
        if (maxValue < 1) {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectValue.setText("--")
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectTime.setText("--")
            return
        }
        val minValue: Int = boDetailDayFragment.heartRateEntries[position].minValue
        val id: Int = boDetailDayFragment.heartRateEntries[position].id
        // Equal bounds show one number; otherwise min 42 and max 57 read "42 - 57". The time line
        // for id 9 reads "9:00 ~ 9:59".
        if (minValue == maxValue) {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectValue.setText(minValue.toString())
        } else {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectValue.setText("$minValue - $maxValue")
        }
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectTime.setText("$id:00 ~ $id:59")
        val layout: LinearLayout = LayoutInflater.from(boDetailDayFragment.getActivity())
            .inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        // Stored in the Ref before it is added, so the next pick can find and remove it.
        textView.element = layout
        layout.measure(0, 0)
        val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // left becomes the popup's left margin inside rvChart; width only goes into the log.
        lp.leftMargin = left

        (textView.element as LinearLayout?)?.setLayoutParams(lp)
        rvChart.addView(textView.element as View?)
    }
}
