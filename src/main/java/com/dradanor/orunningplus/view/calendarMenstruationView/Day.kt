package com.dradanor.orunningplus.view.calendarMenstruationView

import java.util.Calendar
import java.util.Date

/** One day cell of the menstruation calendar: year (full), month 1..12 and day of month. */
class Day(val year: Int, val month: Int, val day: Int) {
    /** The day at 00:00 local time. */
    fun getDate(): Date {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, day)
        return c.time
    }

    override fun toString(): String = String.format("%d-%02d-%02d", year, month, day)
}
