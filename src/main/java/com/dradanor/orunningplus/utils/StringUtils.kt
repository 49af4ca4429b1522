package com.dradanor.orunningplus.utils

/** Text clean-up for names read from a watch. */
object StringUtils {
    /** A watch name as stored: the NUL padding and surrounding blanks removed. */
    @JvmStatic
    fun format(text: String): String = text.replace("\u0000", "").trim()
}
