package chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The line renderer of the AI analysis trend chart (kind 0): the lines as the base renderer draws
 * them, and a dot of the set's circle colour and radius on every point of a set that draws circles.
 */
class CustomLineChartRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    val kind: Int
) : LineChartRenderer(chart, animator, viewPortHandler) {
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun drawData(c: Canvas) {
        super.drawData(c)
        val data = mChart.data ?: return
        for (set in data.dataSets) {
            if (set !is LineDataSet || !set.isDrawCirclesEnabled) continue
            dotPaint.color = if (set.circleColor != 0) set.circleColor else set.color
            for (i in 0 until set.entryCount) {
                val e = set.getEntryForIndex(i)
                c.drawCircle(mChart.toPixelX(e.x), mChart.toPixelY(e.y), set.circleRadius, dotPaint)
            }
        }
    }
}
