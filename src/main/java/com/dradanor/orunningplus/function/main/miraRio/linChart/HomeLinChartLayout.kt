/*
 * Builds a vertical stack of sleep chart rows, one HomeLinChartView for each SleepLineChartData
 * entry in dataList. A caller first runs resetWithData to store the list and the width and to
 * clear old rows, then calls buildCharts to add the new rows. The single-argument constructor also
 * calls buildCharts, but dataList is still null at that point, so no rows are added then. Each row
 * gets a horizontal span and band bounds derived from chartWidth before it is drawn.
 */
package com.dradanor.orunningplus.function.main.miraRio.linChart

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import display.CoroutineLauncher

class HomeLinChartLayout : LinearLayout {
    /**
     * Source of the rows; when it is null or empty, buildCharts adds nothing.
     */
    var dataList: ArrayList<SleepLineChartData>? = null
    /**
     * Pixel width supplied by the caller; each row's layout width and its chartHeight are both
     * derived from it.
     */
    var chartWidth = 0
    /**
     * Copied into each row's showLabels, which decides whether the time labels are drawn.
     */
    var drawEnabled = true

    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
        buildCharts()
    }

    private fun getTextWH(): IntArray {
        val textWH = IntArray(2)
        val rect = Rect()
        val textPaint = Paint()
        textPaint.textSize = CoroutineLauncher.dp2px(context, 3f).toFloat()
        val text = "M"
        textPaint.getTextBounds(text, 0, text.length, rect)
        textWH[0] = rect.width()
        textWH[1] = rect.height()
        return textWH
    }

     /**
      * Appends one row per entry without removing existing children, so a second call without
      * resetWithData adds a duplicate set of rows.
      */
     fun buildCharts() {
        if (dataList != null && !dataList?.isEmpty()!!) {
            var maxLength = 10
            for (t in dataList!!) {
                if (!TextUtils.isEmpty(t.sleepLatency) && maxLength <= t.sleepLatency!!.length) {
                    maxLength = t.sleepLatency!!.length
                }
            }

            val textWH: IntArray = getTextWH()

            val yLabelWidth = CoroutineLauncher.dp2px(context, 10f)

            // The row uses this value as its horizontal span for bars and label spacing; e.g.
            // chartWidth 1000 gives 800.
            var mChartH = chartWidth - 200

            // Every row shares this one params instance: width chartWidth minus 10dp, height 32dp
            // and weight 1, centered.
            val lpParam = LinearLayout.LayoutParams(chartWidth - CoroutineLauncher.dp2px(context, 10f), CoroutineLauncher.dp2px(context, 32f), 1f)
            lpParam.gravity = Gravity.CENTER
            val t = dataList!!.size
            for (ind in 0 until t) {
                val data = dataList!![ind]
                val homeLinChartView = HomeLinChartView(context)
                var mShowLabels = drawEnabled
               homeLinChartView.apply {
                    // With chartHeight 800 this sets the bar tops and bottoms (y) for each type:
                    // type 0 gets top 80 and bottom 0, type 1 gets top 80 and bottom 160, type 2
                    // gets top 160 and bottom 240.
                    chartHeight=mChartH.toFloat()

                    // Bar bounds per sleep type (awake, light, deep)
                    mChartH1 = chartHeight * 0f
                    mChartH2 = chartHeight * 0.2f
                    mChartH3 = chartHeight * 0.3f

                    mChartTop1 = 0.1f * chartHeight
                    mChartTop2 = 0.1f * chartHeight
                    mChartTop3 = 0.2f * chartHeight

                    GeoLogUtils.logDebug(
                        "mChartH=￥" + chartHeight + " mChartH1=￥" + mChartH1 + " mChartH2=￥" + mChartH2 + " mChartH3=￥" + mChartH3 +
                                " mChartTop1=￥" + mChartTop1 + " mChartTop2=￥" + mChartTop2 + " mChartTop3=￥" + mChartTop3)

                    // mData is lateinit in the row, and onDraw reads it, so it must be set before
                    // the draw that postInvalidate schedules.
                    this.mData = data
                    this.showLabels = mShowLabels
                    postInvalidate()

                }
                if (ind == 0) {
                    this.addView(homeLinChartView, lpParam)
                } else {
                    this.addView(homeLinChartView, lpParam)
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun resetWithData(
                homeLinChartLayout: HomeLinChartLayout,
                labelList: ArrayList<SleepLineChartData>?,
                chartWidth: Int
        ) {
            // Stores the data and clears the rows but does not rebuild them; buildCharts must be
            // called afterwards.
            homeLinChartLayout.dataList = labelList
            homeLinChartLayout.chartWidth = chartWidth
            homeLinChartLayout.drawEnabled = true
            homeLinChartLayout.removeAllViews()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
