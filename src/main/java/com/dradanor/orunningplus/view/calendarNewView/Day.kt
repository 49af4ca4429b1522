package com.dradanor.orunningplus.view.calendarNewView

import java.util.Date

/**
 * One day cell of the month calendar: year (full, e.g. 2026), month 1..12 and day of month.
 * getDate builds the date with java.util.Date(year, month - 1, day), which counts years from
 * 1900, so its year is 1900 too high; the click listeners take 1900 years off again.
 */
class Day(val year: Int, val month: Int, val day: Int) {
    @Suppress("DEPRECATION")
    fun getDate(): Date = Date(year, month - 1, day)
}
