package com.dradanor.orunningplus.function.details.oslSleepDetails.month

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref
import viewparams.ParamsFactory

/**
 * Bar selection on the osl sleep month page: the readouts show the tapped day's date label and
 * its sleep span (recordItems and pendingItems by day index), and a marker view is placed in
 * content above the bar and kept in selected. A day without sleep ("--") only clears them. kind
 * is the page's code (5 for the month page).
 */
class BarValueSelectedListener(
    val content: ViewGroup,
    val fragment: SleepDetailMonthFragment,
    val selected: Ref.ObjectRef<View?>,
    val chart: BarChart,
    val kind: Int
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        content.removeAllViews()
        val binding = fragment.getMBind()
        binding.chooseTimeText.text = "--"
        binding.chooseSleepText.text = "--"
        if (e == null) return
        val index = e.x.toInt()
        if (index < 0 || index >= fragment.pendingItems.size || index >= fragment.recordItems.size) return
        if (fragment.pendingItems[index] == "--") return
        binding.chooseTimeText.text = fragment.recordItems[index].toString()
        binding.chooseSleepText.text = fragment.pendingItems[index].toString()
        val marker = LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu, null) as LinearLayout
        selected.element = marker
        val params: RelativeLayout.LayoutParams = ParamsFactory.create(marker, 0, 0, -2, -2)
        val slots = fragment.recordItems.size.toDouble()
        params.leftMargin = (chart.width / slots * index).toInt()
        marker.layoutParams = params
        content.addView(marker)
    }

    override fun onNothingSelected() {
        content.removeAllViews()
        selected.element = null
    }
}
