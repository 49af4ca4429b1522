package formatter

import com.dradanor.orunningplus.utils.DateUtils
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Axis labels of the detail screens' charts, picked by [kind]:
 * - 2, 12: a day's axis in ten-minute slots (0–144), labelled with the time of day, 90 gives "15:00";
 * - 8, 16, 19, 21, 23, 24, 25, 27, 29: a sport's time axis in seconds, labelled as its duration,
 *   330 gives "05:30" (the -0.5 margin before the first point shows as "00:00");
 * - 20, 28: altitude in metres, as a whole number;
 * - 22: cadence, charted in steps per second and labelled per minute (3 gives "180");
 * - 26: stride, charted in metres per step and labelled in centimetres (0.75 gives "75").
 */
class AxisValueFormatter(val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (kind) {
        2, 12 -> timeOfDaySlot(value)
        20, 28 -> value.toInt().toString()
        22 -> (value * 60).toInt().toString()
        26 -> (value * 100).toInt().toString()
        else -> sportTime(value)
    }

    companion object {
        /** A ten-minute slot of the day (0–144) as HH:mm. */
        @JvmStatic
        fun timeOfDaySlot(value: Float): String {
            val minutes = (value.toInt().coerceIn(0, 144) * 10) % (24 * 60)
            return String.format("%02d:%02d", minutes / 60, minutes % 60)
        }

        /** Seconds since the start of a sport as its duration (MM:SS, or H:MM:SS from an hour). */
        @JvmStatic
        fun sportTime(value: Float): String = DateUtils.formatDuration(value.toInt().coerceAtLeast(0))
    }
}
