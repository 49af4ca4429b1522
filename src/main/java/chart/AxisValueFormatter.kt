package chart

/** The detail charts' axis labels picked by kind, see [formatter.AxisValueFormatter]. */
typealias AxisValueFormatter = formatter.AxisValueFormatter
