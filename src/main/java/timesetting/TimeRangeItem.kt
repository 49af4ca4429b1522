package timesetting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.function.advanced.TimeSettingAdapter

/**
 * One row of the watch's general settings list. [type] names the setting (3 do not disturb, 16
 * wake on wrist, 20 vibration ...); a row shows only the parts whose values are set: the switch
 * ([checked]), the interval ([interval] title and [intervalValue]), the start and end times, the
 * do-not-disturb note and the vibration strengths.
 */
class TimeRangeItem(
    var type: Int,
    var title: String?,
    var checked: Boolean?,
    var interval: String?,
    var intervalValue: Int?,
    var startTime: String?,
    var endTime: String?,
    var showDisturbDesc: Boolean? = null,
    var showVibration: Boolean? = null,
    var vibrationLevel: Int = 0,
    var showSwitch: Boolean? = true,
) {
    /** Whether the row is listed at all. */
    var visible: Boolean = true

    var isOpen: Boolean?
        get() = checked
        set(value) {
            checked = value
        }

    /** The reminder interval in minutes. */
    var period: Int?
        get() = intervalValue
        set(value) {
            intervalValue = value
        }

    /** The vibration strength: 0 off, 1 weak, 2 strong. */
    var value: Int
        get() = vibrationLevel
        set(level) {
            vibrationLevel = level
        }

    override fun toString(): String =
        "TimeRangeItem(type=$type, title=$title, checked=$checked, interval=$interval, intervalValue=$intervalValue, " +
            "startTime=$startTime, endTime=$endTime, vibrationLevel=$vibrationLevel)"
}

/** A tap on one of the vibration strengths (0 off, 1 weak, 2 strong) of a settings row. */
class TimeSettingClickListener(
    val index: Int,
    val level: Int,
    val item: TimeRangeItem,
    val holder: RecyclerView.ViewHolder,
    val adapter: TimeSettingAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.vibrationLevel = level
        // The settings screen sends the new strength to the watch and refreshes the row.
        adapter.changeListener?.invoke(index, item)
    }
}
