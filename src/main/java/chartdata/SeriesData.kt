package chartdata

/** A line series and the chart data holding it, under the names the weight month page uses. */
typealias ChartSeries = com.github.mikephil.charting.data.LineDataSet
typealias SeriesData = com.github.mikephil.charting.data.LineData
