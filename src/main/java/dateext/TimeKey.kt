package dateext

import app.dispatch3.DateRangeUtils
import java.util.Date

/** The key a day's record is stored under: the first second of this date's day, in seconds. */
fun Date.toTimeKey(): Long = DateRangeUtils.startOfDay(this)
