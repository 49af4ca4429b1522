package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.github.mikephil.charting.data.LineDataSet
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import java.util.Calendar
import java.util.Date

/*
 * The [ChildTaskUtils] helpers under the names files import them by, one by one or through the
 * small objects below.
 */

/** A calendar at date, moved by amount of addField, with setField set to setValue. */
fun createCalendar(date: Date, addField: Int, amount: Int, setField: Int, setValue: Int): Calendar =
    ChildTaskUtils.projectUtilsSet15(date, addField, amount, setField, setValue)

fun logWithDate(msg: String, date: Date?) = ChildTaskUtils.projectUtilsLog0(msg, date)

/** Logs the receiver after the message. */
fun Float.logFloat(msg: String) = ChildTaskUtils.projectUtilsLog17(this, msg)

/** Shows the value followed by its unit, e.g. "2.50" and "km" as "2.50km". */
fun setConcatText(value: String, unit: String, view: android.widget.TextView) = ChildTaskUtils.projectUtilsText25(value, unit, view)

/** Adds a marker with the drawable as its icon. */
fun HuaweiMap.addIconMarker(resId: Int, options: MarkerOptions): Marker =
    ChildTaskUtils.projectUtilsResources9(resId, options, this)

object ChildTaskLog {
    /** An error line: the message followed by the detail. */
    @JvmStatic
    fun log(msg: String, detail: String?) = ChildTaskUtils.projectUtilsLog24(msg, detail)
}

object ChildTaskLogs {
    /** Appends the text to the builder and logs the whole builder. */
    @JvmStatic
    fun appendLog(builder: StringBuilder, text: String) = ChildTaskUtils.projectUtilsLog2(builder, text)
}

object LogText {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, text: String) = ChildTaskUtils.projectUtilsLog2(builder, text)
}

object LogHelper {
    @JvmStatic
    fun logWithDate(msg: String, date: Date?) = ChildTaskUtils.projectUtilsLog0(msg, date)
}

object UiHelper {
    /** A line data set of the entries with the given line and circle colours and line width. */
    @JvmStatic
    fun createLineDataSet(entries: ArrayList<*>, lineColor: Int, circleColor: Int, width: Float): LineDataSet =
        ChildTaskUtils.projectUtilsData16(entries, lineColor, circleColor, width)
}

object IntentExtras {
    /** Puts the string resource's text into the intent under key. */
    @JvmStatic
    fun putStringExtra(holder: Any?, resId: Int, message: String, intent: Intent, key: String) {
        intent.putExtra(key, AppContextHolder.getAppContext().resources.getString(resId))
    }
}
