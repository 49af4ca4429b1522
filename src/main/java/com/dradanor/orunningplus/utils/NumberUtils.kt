package com.dradanor.orunningplus.utils

/** Number texts and sport-type codes, through [CommonUtils]. */
object NumberUtils {
    /** The value with the decimals the pattern asks for, e.g. 3.14159 and "0.00" give "3.14". */
    @JvmStatic
    fun format(value: Number, pattern: String): String = CommonUtils.formatNumber(value.toFloat(), pattern)

    @JvmStatic
    fun formatNumber(value: Number, pattern: String): String = CommonUtils.formatNumber(value.toFloat(), pattern)

    /** The app's sport-type code for a watch's sport type. */
    @JvmStatic
    fun mapSportType(type: Int): Int = CommonUtils.mapSportType(type)
}
