package com.dradanor.orunningplus.utils

/** Theme colour strings ("#RRGGBB") to colour ints; an empty colour gives the white fallback. */
object ColorUtils {

    @JvmStatic
    fun parseColorOrDefault(color: String?): Int = CommonUtils.parseColorOrDefault(color)

    @JvmStatic
    fun parseColor(color: String?): Int = CommonUtils.parseColorOrDefault(color)

    @JvmStatic
    fun getColors(color: String?): Int = CommonUtils.parseColorOrDefault(color)
}
