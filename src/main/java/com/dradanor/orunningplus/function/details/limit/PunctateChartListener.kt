package com.dradanor.orunningplus.function.details.limit

import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView
import kotlin.jvm.internal.Ref

/**
 * A column of the limit punctate chart was picked: its value range and its time (hour in day mode,
 * date in week and month mode) are shown and a marker is put over it; a column without readings
 * shows dashes. Temperature and blood glucose (types 3 and 10) use the decimal columns.
 */
class PunctateChartListener(
    private val container: RelativeLayout,
    private val selectedPosition: Ref.IntRef,
    private val fragment: LimitPunctateFragment
) : PunctateChartView.getNumberListener {
    override fun getNumber(index: Int, x: Int, y: Int) {
        container.removeAllViews()
        selectedPosition.element = index
        val decimal = fragment.dataType == 3 || fragment.dataType == 10
        val column: Any? = if (decimal) fragment.tempEntries.getOrNull(index) else fragment.heartRateEntries.getOrNull(index)
        val (min, max, id) = when (column) {
            is TempEntry -> Triple<Number, Number, Int>(column.minValue, column.maxValue, column.id)
            is HeartRateEntry -> Triple<Number, Number, Int>(column.minValue, column.maxValue, column.id)
            else -> Triple<Number, Number, Int>(0, 0, index)
        }
        if (max.toFloat() <= 0f) {
            fragment.mBind.tvSelectedValue.text = "--"
            fragment.mBind.tvSelectedDate.text = "--"
            return
        }
        fragment.mBind.tvSelectedValue.text = if (min == max) "$min" else "$min - $max"
        fragment.mBind.tvSelectedDate.text = when (fragment.timeModel) {
            0 -> String.format("%02d:00", id)
            1 -> DateUtils.formatDate("dd/MM", DateUtils.addDays(fragment.selectedDate, id))
            else -> "$id/${DateUtils.getMonth(fragment.selectedDate)}"
        }
        val marker = LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu_2, null)
        marker.layoutParams = PackageUtils.createLayoutParams(marker, x, 0, -2, -2)
        container.addView(marker)
    }
}
