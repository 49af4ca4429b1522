package dates

import app.dispatch3.DateRangeUtils
import java.util.Date

/** The first second of this date's month, in seconds (the "ByDateRange" queries of the month pages). */
fun Date.getStartTime(): Long = DateRangeUtils.getMonthStart(this)

/** The last second of this date's month, in seconds. */
fun Date.getEndTime(): Long = DateRangeUtils.getMonthEnd(this)

/** The first second of this date's day, in seconds (as the records store their time). */
fun Date.getDbStartTime(): Long = DateRangeUtils.startOfDay(this)

/** The last second of this date's day, in seconds. */
fun Date.getDbEndTime(): Long = DateRangeUtils.endOfDay(this)

fun Date.queryStartTime(): Long = getDbStartTime()

fun Date.queryEndTime(): Long = getDbEndTime()
