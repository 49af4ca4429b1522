package com.dradanor.orunningplus.function.details.limit

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.view.limitDetailView.WaveChartView
import kotlin.jvm.internal.Ref

/**
 * A slot (hour) of the limit wave chart was picked: its value range and hour are shown and a
 * marker is put over it (replacing the previous one); an hour without readings shows dashes.
 * Temperature and blood glucose (types 3 and 10) use the decimal columns.
 */
class ChartListener(
    private val container: RelativeLayout,
    private val shownView: Ref.ObjectRef<View>,
    private val fragment: LimitWaveFragment
) : WaveChartView.getNumberListener {
    override fun getNumber(index: Int, x: Int, y: Int) {
        shownView.element?.let { container.removeView(it) }
        val decimal = fragment.dataType == 3 || fragment.dataType == 10
        val (min, max) = if (decimal) {
            fragment.tempEntries.getOrNull(index)?.let { Pair<Number, Number>(it.minValue, it.maxValue) }
        } else {
            fragment.heartRateEntries.getOrNull(index)?.let { Pair<Number, Number>(it.minValue, it.maxValue) }
        } ?: Pair<Number, Number>(0, 0)
        if (max.toFloat() <= 0f) {
            fragment.mBind.tvValueDetailsValue.text = "--"
            fragment.mBind.tvValueDetailsTime.text = "--"
            return
        }
        fragment.mBind.tvValueDetailsValue.text = if (min == max) "$max" else "$min - $max"
        fragment.mBind.tvValueDetailsTime.text = String.format("%02d:00 ~ %02d:59", index, index)
        val marker = LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu_2, null)
        marker.layoutParams = PackageUtils.createLayoutParams(marker, x, 0, -2, -2)
        shownView.element = marker
        container.addView(marker)
    }
}
