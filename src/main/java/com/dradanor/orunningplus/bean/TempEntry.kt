package com.dradanor.orunningplus.bean

/**
 * One column of the temperature and blood-glucose charts: the column index (hour or day), its
 * lowest and highest value, and the readings it holds.
 */
data class TempEntry(
    var id: Int = 0,
    var minValue: Float = 0f,
    var maxValue: Float = 0f,
    var list: List<ListTemp> = ArrayList()
)
