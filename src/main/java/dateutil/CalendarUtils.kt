/*
 * Reads a date's year, month and day of the month through the dateext extensions, using a Calendar
 * in the default time zone.
 */
package dateutil

import dateext.getDayValue
import dateext.getMonthValue
import dateext.getYearValue
import java.util.Date

/** Parts of a date. */
object CalendarUtils {
    @JvmStatic
    fun getYear(date: Date): Int = date.getYearValue()

    /** 1 for January. */
    @JvmStatic
    fun getMonth(date: Date): Int = date.getMonthValue()

    @JvmStatic
    fun getDayOfMonth(date: Date): Int = date.getDayValue()
}
