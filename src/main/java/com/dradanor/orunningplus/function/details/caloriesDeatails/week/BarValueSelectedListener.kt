package com.dradanor.orunningplus.function.details.caloriesDeatails.week

import com.dradanor.orunningplus.utils.DateUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Chart selection callbacks picked by [kind]. 9: a bar of the calorie week chart was picked: its
 * calories and its date (the week's first day plus the bar's index) are shown as the latest value.
 */
class BarValueSelectedListener(private val target: Any?, private val kind: Int) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) return
        when (kind) {
            9 -> {
                val fragment = target as CaloriesDetailWeekFragment
                fragment.mBind.tvLatestCalories.text = e.y.toInt().toString()
                fragment.mBind.tvLatestDate.text = DateUtils.formatDate("dd/MM", DateUtils.addDays(fragment.weekStartDate, e.x.toInt()))
            }
            else -> throw IllegalArgumentException("BarValueSelectedListener: no chart for kind $kind")
        }
    }

    override fun onNothingSelected() {
    }
}
