package com.dradanor.orunningplus.utils

/** Theme colour strings and number texts for the cards. */
object UiUtils {
    @JvmStatic
    fun parseColor(color: String?): Int = CommonUtils.parseColorOrDefault(color)

    @JvmStatic
    fun formatFloat(value: Float, pattern: String): String = CommonUtils.formatNumber(value, pattern)
}
