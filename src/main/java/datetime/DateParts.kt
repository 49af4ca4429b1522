package datetime

import dateext.getDayValue
import dateext.getMonthValue
import dateext.getYearValue
import java.util.Date

/** The day of the month of [date]. */
fun dayOf(date: Date): Int = date.getDayValue()

/** The month of [date], 1 for January. */
fun monthOf(date: Date): Int = date.getMonthValue()

fun yearOf(date: Date): Int = date.getYearValue()
