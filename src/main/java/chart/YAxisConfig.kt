package chart

/** The chart's left axis type under the name the axis helpers return it by. */
typealias YAxisConfig = com.github.mikephil.charting.components.YAxis
