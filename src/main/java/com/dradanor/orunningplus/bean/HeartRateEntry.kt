package com.dradanor.orunningplus.bean

/**
 * One column of the health detail charts (PunctateChartView, ColumnarChatView): the column index
 * (hour, day of week or day of month), its lowest and highest value, and the readings it holds.
 */
data class HeartRateEntry(
    var id: Int = 0,
    var minValue: Int = 0,
    var maxValue: Int = 0,
    var list: List<ListHeartRate> = ArrayList()
) {
    /** The column's readings, for adding to (the charts hand in mutable lists). */
    val listHr: MutableList<ListHeartRate>
        get() = list as MutableList<ListHeartRate>
}
