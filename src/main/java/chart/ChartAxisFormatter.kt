package chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Axis labels of the sport limit detail charts, picked by [kind]: 3, 5, 7, 9 the time axes
 * (seconds as a duration), 4 altitude in metres, 6 cadence (steps per second, labelled per minute),
 * 10 stride (metres per step, labelled in centimetres); the labels are those of
 * [formatter.AxisValueFormatter].
 */
class ChartAxisFormatter(val kind: Int) : ValueFormatter() {
    private val labels = formatter.AxisValueFormatter(
        when (kind) {
            4 -> 20
            6 -> 22
            10 -> 26
            else -> 8
        }
    )

    override fun getFormattedValue(value: Float): String = labels.getFormattedValue(value)
}
