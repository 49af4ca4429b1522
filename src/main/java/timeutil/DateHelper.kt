package timeutil

import com.dradanor.orunningplus.utils.DateUtils
import java.util.Calendar
import java.util.Date

/** Calendar fields of a day, counted as Calendar counts them. */
object DateHelper {
    @JvmStatic
    fun getYear(date: Date): Int = calendarOf(date).get(Calendar.YEAR)

    /** The month, 0 for January. */
    @JvmStatic
    fun getMonth(date: Date): Int = calendarOf(date).get(Calendar.MONTH)

    /** The day of the month counted from 0, so the 1st is 0. */
    @JvmStatic
    fun getDayIndex(date: Date): Int = calendarOf(date).get(Calendar.DAY_OF_MONTH) - 1

    @JvmStatic
    fun format(pattern: String, date: Date): String = DateUtils.formatDate(pattern, date)

    private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
