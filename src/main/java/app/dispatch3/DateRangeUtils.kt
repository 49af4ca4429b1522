/*
 * Computes day, month and year bounds by clearing a date to local midnight in dayStartCalendar,
 * then moving to the period's first day and, for an end, one period ahead minus one second. Every
 * alias delegates to startOfDay/endOfDay or the month and year functions, so changing those
 * changes all callers. Each call builds its own Calendar in the default time zone, so no state is
 * shared apart from the two log switches.
 */
package app.dispatch3

import java.util.Calendar
import java.util.Date

/**
 * Bounds of the day, month or year around a date, in epoch seconds as the records' time fields
 * store them: the start is 00:00:00.000, the end 23:59:59 of the last day.
 */
object DateRangeUtils {

    /** Debug log switches of the DFU adapter (app.dfu.bluetooth.BluetoothDfuAdapter); off unless set. */
    @JvmField var logEnabled = false

    @JvmField var logTag = false

    /**
     * Fields are cleared in the device's default time zone, so the same Date can give different
     * bounds on devices in different zones.
     */
    private fun dayStartCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Integer division drops the milliseconds, which are already zero for every calendar passed
     * here.
     */
    private fun seconds(calendar: Calendar): Long = calendar.timeInMillis / 1000L

    @JvmStatic
    fun startOfDay(date: Date): Long = seconds(dayStartCalendar(date))

    /**
     * Adding a calendar day, not 86400 seconds, keeps daylight-saving days right: a 23-hour day
     * ends 82799 s after its start.
     */
    @JvmStatic
    fun endOfDay(date: Date): Long = dayStartCalendar(date).let { it.add(Calendar.DAY_OF_MONTH, 1); seconds(it) - 1 }

    @JvmStatic
    fun getDayStart(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun getDayEnd(date: Date): Long = endOfDay(date)

    @JvmStatic
    fun dayStart(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun dayEnd(date: Date): Long = endOfDay(date)

    @JvmStatic
    fun getDayStartTime(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun getDayEndTime(date: Date): Long = endOfDay(date)

    @JvmStatic
    fun beginOfDay(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun startOf(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun endOf(date: Date): Long = endOfDay(date)

    @JvmStatic
    fun getRangeStart(date: Date): Long = startOfDay(date)

    @JvmStatic
    fun getRangeEnd(date: Date): Long = endOfDay(date)

    /** Month range of [date]: both callers (getStepsOfMonth, getLiveStepsOfDay) feed month views. */
    @JvmStatic
    fun rangeStart(date: Date): Long = getMonthStart(date)

    @JvmStatic
    fun rangeEnd(date: Date): Long = getMonthEnd(date)

    @JvmStatic
    fun getMonthStart(date: Date): Long {
        val calendar = dayStartCalendar(date)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return seconds(calendar)
    }

    @JvmStatic
    fun getMonthEnd(date: Date): Long {
        val calendar = dayStartCalendar(date)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // For 15 Feb 2024 this gives 1 Mar 00:00, so the end is 29 Feb 23:59:59.
        calendar.add(Calendar.MONTH, 1)
        return seconds(calendar) - 1
    }

    /**
     * Only the instant is used; the passed calendar's own time zone is ignored.
     */
    @JvmStatic
    fun getMonthStart(calendar: Calendar): Long = getMonthStart(calendar.time)

    @JvmStatic
    fun getMonthEnd(calendar: Calendar): Long = getMonthEnd(calendar.time)

    @JvmStatic
    fun startOfMonth(date: Date): Long = getMonthStart(date)

    @JvmStatic
    fun endOfMonth(date: Date): Long = getMonthEnd(date)

    @JvmStatic
    fun getYearStart(date: Date): Long {
        val calendar = dayStartCalendar(date)
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        return seconds(calendar)
    }

    @JvmStatic
    fun getYearEnd(date: Date): Long {
        val calendar = dayStartCalendar(date)
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        // For any date in 2024 this gives 1 Jan 2025 00:00, so the end is 31 Dec 2024 23:59:59.
        calendar.add(Calendar.YEAR, 1)
        return seconds(calendar) - 1
    }

    @JvmStatic
    fun beginOfYear(date: Date): Long = getYearStart(date)

    @JvmStatic
    fun endOfYear(date: Date): Long = getYearEnd(date)
}
