package com.dradanor.orunningplus.bean

/**
 * One column of the temperature and blood-glucose charts: the column index (hour or day), its
 * lowest and highest value, and the readings it holds. Built positionally or by the names time,
 * min, max and values.
 */
class TempEntry(
    time: Int = 0,
    min: Float = 0f,
    max: Float = 0f,
    values: List<ListTemp> = ArrayList()
) {
    var id: Int = time
    var minValue: Float = min
    var maxValue: Float = max
    var list: List<ListTemp> = values

    override fun toString(): String = "TempEntry(id=$id, minValue=$minValue, maxValue=$maxValue, list=$list)"
}
