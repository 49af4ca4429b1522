package formatter

/** The sport details charts' axis labels (kinds 19–26), see [AxisValueFormatter]. */
typealias ChartValueFormatter = AxisValueFormatter
