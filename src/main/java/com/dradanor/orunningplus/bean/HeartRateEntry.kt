package com.dradanor.orunningplus.bean

/**
 * One column of the health detail charts (PunctateChartView, ColumnarChatView): the column index
 * (hour, day of week or day of month), its lowest and highest value, and the readings it holds.
 * Built positionally or by the names time, min, max and values.
 */
class HeartRateEntry(
    time: Int = 0,
    min: Int = 0,
    max: Int = 0,
    values: List<ListHeartRate> = ArrayList()
) {
    var id: Int = time
    var minValue: Int = min
    var maxValue: Int = max
    var list: List<ListHeartRate> = values

    /** The column's readings, for adding to (the charts hand in mutable lists). */
    val listHr: MutableList<ListHeartRate>
        get() = list as MutableList<ListHeartRate>

    override fun toString(): String = "HeartRateEntry(id=$id, minValue=$minValue, maxValue=$maxValue, list=$list)"
}
