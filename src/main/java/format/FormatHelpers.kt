package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Two address parts joined into one text. */
object TextJoiner {
    @JvmStatic
    fun concat(first: String?, second: String?): String = (first ?: "") + (second ?: "")
}

/** Speed and dates for the sport details. */
object DataFormatUtils {
    /** [distance] / [time] as a decimal; 0 without a time. */
    @JvmStatic
    fun calcSpeed(distance: Number, time: Number): Double =
        if (time.toDouble() == 0.0) 0.0 else distance.toDouble() / time.toDouble()

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
