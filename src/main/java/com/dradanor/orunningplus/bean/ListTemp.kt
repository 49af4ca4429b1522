package com.dradanor.orunningplus.bean

/** One temperature or blood-glucose reading inside a chart column: its index and its value range. */
data class ListTemp(
    var id: Int = 0,
    var minValue: Float = 0f,
    var maxValue: Float = 0f
)
