package com.dradanor.orunningplus.function.dialNewDesign

import dial.DialElementType

/** The designer's element list names its entries ElementItem. */
typealias ElementItem = ElementImageModel

/**
 * Only selected is mutable, so selection toggles in place.
 */
data class ElementImageModel(
    var selected: Boolean,
    val elementType: DialElementType,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val title: String

) {
    /** The element's type, as the design screens read it. */
    val type: DialElementType get() = elementType

    /** 2 for an icon with a value text (date, steps, heart rate, distance, calories, battery and weather values), else 1. */
    fun getChildCount(): Int = when (elementType) {
        DialElementType.DATE, DialElementType.STEP, DialElementType.HEART_RATE, DialElementType.DISTANCE,
        DialElementType.CALORIES, DialElementType.ELECTRICITY_PERCENT, DialElementType.WEATHER_VALUE -> 2
        else -> 1
    }

    /** The sample value the design view shows beside the icon; empty for icon-only elements. */
    fun getIconText(): String = when (elementType) {
        DialElementType.DATE -> "15"
        DialElementType.STEP -> "8888"
        DialElementType.HEART_RATE -> "88"
        DialElementType.DISTANCE -> "8.8"
        DialElementType.CALORIES -> "888"
        DialElementType.ELECTRICITY_PERCENT -> "88%"
        DialElementType.WEATHER_VALUE -> "25°"
        else -> ""
    }
}
