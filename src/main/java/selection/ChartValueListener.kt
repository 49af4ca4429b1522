package selection

import com.dradanor.orunningplus.function.details.distanceDeatails.month.DistanceDetailMonthFragment
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Chart selection callbacks picked by [kind]. 14: a bar of the distance month chart was picked:
 * its distance and its day (month/day) are shown in the page's latest-value fields.
 */
class ChartValueListener(private val target: Any?, private val kind: Int) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) return
        when (kind) {
            14 -> {
                val fragment = target as DistanceDetailMonthFragment
                fragment.mBind.i.text = CommonUtils.formatNumber(e.y, "0.00").toString()
                fragment.mBind.j.text = DateUtils.formatMonth(fragment.selectedDate) + "/" + e.x.toInt()
            }
            else -> throw IllegalArgumentException("ChartValueListener: no chart for kind $kind")
        }
    }

    override fun onNothingSelected() {
    }
}
