package dates

import app.dispatch3.DateRangeUtils
import java.util.Date

/** The first second of this date's day, in seconds (as the records store their time). */
fun Date.getStartTime(): Long = DateRangeUtils.startOfDay(this)

/** The last second of this date's day, in seconds. */
fun Date.getEndTime(): Long = DateRangeUtils.endOfDay(this)

fun Date.getDbStartTime(): Long = getStartTime()

fun Date.getDbEndTime(): Long = getEndTime()

fun Date.queryStartTime(): Long = getStartTime()

fun Date.queryEndTime(): Long = getEndTime()
