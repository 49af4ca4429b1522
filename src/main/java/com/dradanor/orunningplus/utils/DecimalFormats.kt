package com.dradanor.orunningplus.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Rounding of display values to the decimals of a DecimalFormat pattern. */
object DecimalFormats {

    /**
     * Rounds half-even to the pattern's decimals and reads the text back: (22.486f, "0.0") gives
     * 22.5. The digits are formatted with a '.' separator whatever the locale, so they parse back.
     */
    @JvmStatic
    fun round(value: Float, pattern: String): Float =
        DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(value).toFloat()

    /** The number text rounded half-up to places decimals: (1, "22.45") gives "22.5". */
    @JvmStatic
    fun places(places: Int, number: String): String =
        BigDecimal(number).setScale(places, RoundingMode.HALF_UP).toPlainString()
}
