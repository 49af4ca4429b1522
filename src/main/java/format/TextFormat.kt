package format

import android.widget.TextView

/** The texts the training sync log and the temperature day chart put together. */
object TextFormat {
    /** Appends [first], [separator] and [second] to [builder]. */
    @JvmStatic
    fun appendLongAndInt(builder: StringBuilder, first: Any?, separator: String, second: Any?): StringBuilder =
        builder.append(first).append(separator).append(second)

    /** Shows [start][startSuffix][end][endSuffix] in [view], e.g. "9:00 ~ 9:59". */
    @JvmStatic
    fun setRangeText(start: Any?, startSuffix: String, end: Any?, endSuffix: String, view: TextView) {
        view.text = "$start$startSuffix$end$endSuffix"
    }
}
