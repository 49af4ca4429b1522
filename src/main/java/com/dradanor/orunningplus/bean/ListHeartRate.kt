package com.dradanor.orunningplus.bean

/** One reading (or one run of readings) inside a chart column: its index and its value range. */
data class ListHeartRate(
    var id: Int = 0,
    var minValue: Int = 0,
    var maxValue: Int = 0
)
