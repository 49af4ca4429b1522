package com.dradanor.orunningplus.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/**
 * The display rounding the weight, BMI and map screens use: half-even to the pattern's decimals,
 * read back the same under a locale whose decimal separator is a comma.
 */
class DecimalFormatsTest {

    @Test
    fun roundsToThePatternUnderAnyLocale() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            // MultiModeCallback: BMI of 65 kg at 1.7 m with one decimal.
            assertEquals(22.5f, DecimalFormats.round(65f / (1.7f * 1.7f), "0.0"))
            // UserInfoActivity: 70 kg shown in lb with one decimal.
            assertEquals(154.3f, DecimalFormats.round(70f * 2.2045856f, "0.0"))
            // CommonUtils.formatNumber rounds the text half-up.
            assertEquals("22.5", DecimalFormats.places(1, "22.45"))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
