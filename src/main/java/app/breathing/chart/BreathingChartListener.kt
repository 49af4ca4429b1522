/*
 * Responds to a point picked on the breathing chart by showing that hour's range and time span and
 * placing a tooltip at the touched x offset. The item holder is created by the date listener and
 * kept across calls, so each selection first removes the tooltip the previous one added and then
 * stores its own there.
 */
package app.breathing.chart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.breathDetails.day.BreathingRateDetailsDayFragment
import com.dradanor.orunningplus.view.PunctateChartView
import kotlin.jvm.internal.Ref

class BreathingChartListener(
    val rlHrDetailsTitle2: RelativeLayout,
    val item: Ref.ObjectRef<View?>,
    val fragment: BreathingRateDetailsDayFragment,
) : PunctateChartView.getNumberListener {

    @SuppressLint("SetTextI18n")
    override fun getNumber(breathrate: Int, xlength: Int, number: Int) {
        // Runs before the no-data check, so picking an empty hour still clears the old tooltip.
        rlHrDetailsTitle2.removeView(item.element)

        BleLogHelper.appendIntAndLog(number,"myChartView ---setListener heartRateEntryList:${fragment.heartRateEntries[breathrate]} ${xlength} ")
        // Hours without a positive reading are stored with maxValue 0, so they show dashes and get
        // no tooltip.
        if (fragment.heartRateEntries[breathrate].maxValue < 1) {
            fragment.mBind.y.text = "--"
            fragment.mBind.A.text = "--"
            return
        }

        val minbreath = fragment.heartRateEntries[breathrate].minValue
        val maxbreath = fragment.heartRateEntries[breathrate].maxValue
        val breath = fragment.heartRateEntries[breathrate].id

        // One distinct value shows alone, e.g. 16; otherwise a range such as "14 - 18".
        if (minbreath == maxbreath) {
            fragment.mBind.y.text = minbreath.toString()
        } else {
            fragment.mBind.y.text = "$minbreath - $maxbreath"
        }
        // id is the hour set by the date listener, so hour 7 reads "7:00 ~ 7:59" with no zero
        // padding.
        fragment.mBind.A.text = "$breath:00 ~ $breath:59"

        // 在选中位置添加提示视图
        item.element =
            LayoutInflater.from(fragment.activity).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        val rowParams = PackageUtils.createLayoutParams(
            item.element as LinearLayout?,
            0,
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The left margin inside the RelativeLayout puts the tooltip at the chart x offset of the
        // chosen point.
        rowParams.leftMargin = xlength
        (item.element as LinearLayout?)?.layoutParams = rowParams
        rlHrDetailsTitle2.addView(item.element as LinearLayout?)
    }
}
