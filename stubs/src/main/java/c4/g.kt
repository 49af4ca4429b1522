// Stand-in for MPAndroidChart internals (a line chart as a fill formatter sees it, under this minified name) that Dispatcher reads; no served package has it under this name.
package c4

import com.github.mikephil.charting.data.LineData

/** The chart's y range and its data. */
interface g {
    val yChartMax: Float
    val yChartMin: Float
    val lineData: LineData
}
