package com.dradanor.orunningplus.utils

/** String resources and one-decimal value texts for the detail and card screens. */
object ResUtils {
    @JvmStatic
    fun getString(strId: Int): String = ShareUtils.getString(strId)

    /** The value with one decimal, e.g. 21.46 as "21.5". */
    @JvmStatic
    fun formatValue(value: Float): String = CommonUtils.formatNumber(value, "0.0")
}
