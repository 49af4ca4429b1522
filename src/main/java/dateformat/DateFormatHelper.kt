package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date as text in a pattern. */
object DateFormatHelper {
    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
