package dateext

import java.util.Calendar
import java.util.Date

private fun Date.field(field: Int): Int = Calendar.getInstance().apply { time = this@field }.get(field)

/** This date's day of the month. */
fun Date.getDayValue(): Int = field(Calendar.DAY_OF_MONTH)

/** This date's month, 1 for January. */
fun Date.getMonthValue(): Int = field(Calendar.MONTH) + 1

fun Date.getYearValue(): Int = field(Calendar.YEAR)
