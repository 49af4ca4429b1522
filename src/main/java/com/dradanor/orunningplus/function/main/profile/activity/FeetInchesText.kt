package com.dradanor.orunningplus.function.main.profile.activity

import java.text.DecimalFormat

/**
 * Centimetres as feet and whole inches, as the profile screens show height and strides: 175 cm /
 * 30.48 = 5.74, so 5 ft, and the leftover 22.6 cm / 2.54 = 8.9 in rounds to 9, giving 5'9". A
 * leftover of 9.9 to 10 inches is written as a plain 10, and one above 11.5 inches as 0 inches of
 * the next foot.
 */
internal fun feetInchesText(cm: Float): String {
    val feet = (cm / 30.48f).toInt()
    val inches = (cm % 30.48f) / 2.54f
    return if ((inches.toDouble() > 9.9) && (inches < 10.0f)) {
        "$feet'10"
    } else if (inches.toDouble() > 11.5) {
        "${feet + 1}'0"
    } else {
        "$feet'" + DecimalFormat("#0").format(inches.toDouble()).toInt() + "\""
    }
}
