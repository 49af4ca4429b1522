package axis

/** The chart axes under the names the weight pages declare them by. */
typealias XAxisConfig = com.github.mikephil.charting.components.XAxis
typealias YAxisConfig = com.github.mikephil.charting.components.YAxis
