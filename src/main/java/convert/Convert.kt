package convert

import bleutils.ByteHexUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Watch bytes shown as hex and two-byte values. */
object ConvertHelper {
    /** The bytes as spaced hex, for log lines. */
    @JvmStatic
    fun byte2HexForShow(bytes: ByteArray?): String = ByteHexUtils.toHexString(bytes)

    /** A two-byte value from its [high] and [low] byte. */
    @JvmStatic
    fun bytesToInt(high: Byte, low: Byte): Int = ((high.toInt() and 0xff) shl 8) or (low.toInt() and 0xff)
}

/** Dates from text and a sport's pace. */
object ConvertUtils {
    @JvmStatic
    fun stringToDate(text: String, pattern: String): Date? = text.asDate(pattern)

    /** Seconds per kilometre of [seconds] over [distanceKm]; 0 without a distance. */
    @JvmStatic
    fun calculatePace(seconds: Number, distanceKm: Double): Double =
        if (distanceKm <= 0.0) 0.0 else seconds.toDouble() / distanceKm
}

/** This text read as a date in [pattern]; null when it does not match. */
fun String.asDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    null
}
