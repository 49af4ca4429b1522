/*
 * Builds a vertical stack of HomeLinChartView rows, one for each entry in dataList, each sized
 * from totalWidth. A caller sets dataList and totalWidth and then calls addChartViews. Each row
 * gets a chartHeight of totalWidth minus 200, band tops and heights as fixed fractions of that
 * height, and its entry as data. Only the one-argument constructor sets vertical orientation, and
 * its addChartViews call finds dataList still null, so rows are added only when addChartViews runs
 * after the fields are set.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.linChart

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import android.util.TypedValue
import com.dradanor.orunningplus.view.linChart.SleepLineChartData

class HomeLinChartLayout : LinearLayout {
    var dataList: ArrayList<SleepLineChartData>? = null
    // Width the chart rows are laid out in
    var totalWidth = 0

    /**
     * Measures the pixel width and height of the letter M at a 3dp text size and returns them as
     * [width, height].
     */
    private fun getTextWH(): IntArray {
        val metrics = IntArray(2)
        val textRect = Rect()
        val textPaint = Paint()
        textPaint.textSize   = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics).toInt().toFloat()
        textPaint.getTextBounds("M", 0, 1, textRect)
        metrics[0] = textRect.width()
        metrics[1] = textRect.height()
        return metrics
    }

    fun addChartViews() {
        if (dataList != null && dataList!!.size > 0) {
            var largeValue = 10
            for (data in dataList!!) {
                if (!TextUtils.isEmpty(data.sleepLatency)) {
                    if (largeValue <= data.sleepLatency!!.length) {
                        largeValue = data.sleepLatency!!.length
                    }
                }
            }
            val textWH = getTextWH()
            val textWid = textWH[0]
            val blank = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
            // chartH becomes each row's chartHeight, which the row uses as its horizontal scale:
            // with totalWidth 1080 it is 880, which gives 880/600 ≈ 1.47 px per minute.
            val chartH = totalWidth - 200
            val chartW = totalWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
            val viewHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()
            // Each row is chartW wide and 32dp tall with weight 1, and the same LayoutParams
            // object is passed to every addView.
            val lp = LayoutParams(chartW, viewHeight, 1f)
            lp.gravity   = Gravity.CENTER
            var chart: HomeLinChartView? = null
            for (i in dataList!!.indices) {
                val data = dataList!![i]
                chart = HomeLinChartView(context)
                chart.chartHeight = chartH.toFloat()
                // Band bounds in pixels are fractions of chartHeight: for 880, awake and deep bars
                // span y 44 to 184.8 and light bars span 123.2 to 184.8.
                chart.mChartH1 = chart.chartHeight   * 0.21f
                chart.mChartH2 = chart.chartHeight   * 0.21f
                chart.mChartH3 = chart.chartHeight   * 0.21f
                chart.mChartTop1 = chart.chartHeight   * 0.05f
                chart.mChartTop2 = chart.chartHeight   * 0.14f
                chart.mChartTop3 = chart.chartHeight   * 0.05f
                chart.data = data
                chart.postInvalidate()
                if (i == 0) {
                    addView(chart, lp)
                } else {
                    addView(chart, lp)
                }
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context) {
        orientation   = VERTICAL
        addChartViews()
    }
}
