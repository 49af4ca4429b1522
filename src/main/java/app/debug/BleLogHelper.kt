/*
 * Static helpers, callable from Java through @JvmStatic, that mostly build a debug line from a
 * text and one or more values and write it to AppLogger, BleDebugLog or android.util.Log. The rest
 * are small shared steps: setting a text colour and returning the screen's binding, adding a
 * TodayData segment to a list, running a Realm write or query, and building strings. The object
 * keeps no state of its own; helpers that take a StringBuilder append to the caller's builder, so
 * it still holds the logged text afterwards.
 */
package app.debug

import android.util.Log
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import io.realm.kotlin.MutableRealm
import app.today.TodayData
import com.dradanor.db.model.LogModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import io.realm.kotlin.Realm
import java.util.Date

object BleLogHelper {
    /**
     * Any value other than 1 to 4 gives the four-letter string "null", not a null reference.
     */
    @JvmStatic
    fun kindName(value: Int): String = when (value) {
        1 -> "DECLARATION"
        2 -> "FAKE_OVERRIDE"
        3 -> "DELEGATION"
        4 -> "SYNTHESIZED"
        else -> "null"
    }

    @JvmStatic
    fun addToListAndSum(value: Int, list: MutableList<String>, currentTotal: Int, increment: Int): Int {
        // Adds the decimal text of value to list and returns currentTotal plus increment, leaving
        // value out of the sum; for example (7, list, 10, 3) appends "7" and returns 13.
        list.add(value.toString())
        return currentTotal + increment
    }

    @JvmStatic
    fun saveLogAndGetTime(model: LogModel, userName: String?): Long {
        // Only sets userName on model and returns the current time in epoch milliseconds; nothing
        // is stored here.
        model.userName = userName
        return Date().time
    }

    @JvmStatic
    fun bindThemeTextColor(colorRes: Int, textView: ThemeTextView, activity: GpsSportActivity): ViewDataBinding {
        // Resolves colorRes to a colour through CommonUtils.getResColor, applies it, and returns
        // the activity's mBind; the Hms version below does the same for GpsSportActivityHms.
        textView.setTextColor(CommonUtils.getResColor(colorRes))
        return activity.mBind
    }

    @JvmStatic
    fun bindThemeTextColorHms(colorRes: Int, textView: ThemeTextView, activity: GpsSportActivityHms): ViewDataBinding {
        textView.setTextColor(CommonUtils.getResColor(colorRes))
        return activity.mBind
    }

    @JvmStatic
    fun bindHeartWeekTextColor(fragment: ZenneVikWeekFragment, textView: ThemeTextView): ViewDataBinding {
        textView.setTextColor(ShareUtils.parseColorOrDefault(fragment.getglobalTextColor1()))
        return fragment.mBind
    }

    /**
     * Returns a LogModel built with its constructor, so it stays unmanaged until it is copied into
     * a Realm.
     */
    @JvmStatic
    fun createLogModel(owner: MutableRealm, paramName: String): LogModel = LogModel()

    /**
     * Runs RealmWriteBlockTask(9) inside a blocking write transaction and returns its result; the
     * calling thread waits until the transaction ends.
     */
    @JvmStatic
    fun executeRealmQuery(realm: Realm): Any? = realm.writeBlocking(RealmWriteBlockTask(9))

    @JvmStatic
    fun setTitleTextAndVisibility(context: AppContextHolder, resId: Int, logTag: String, view: LinearLayout, visibility: Int): String {
        // The string is read from AppContextHolder.getAppContext() resources; the view's
        // visibility is set here, and the string is returned for the caller to use.
        val title = AppContextHolder.getAppContext().resources.getString(resId)
        view.visibility = visibility
        return title
    }

    @JvmStatic
    fun buildFloatString(prefix: String, num1: Float, labelKcal: String, value: Float, labelHz: String): StringBuilder {
        // Floats print in Kotlin's default form: ("Burn ", 12.5f, " kcal ", 60.0f, " Hz") gives
        // "Burn 12.5 kcal 60.0 Hz".
        return StringBuilder(prefix).append(num1).append(labelKcal).append(value).append(labelHz)
    }

    @JvmStatic
    fun concatFiveStrings(value: String, p1: String, p2: String, p3: String, p4: String): StringBuilder {
        return StringBuilder(value).append(p1).append(p2).append(p3).append(p4)
    }

    @JvmStatic
    fun logIntPair(level: Int, timeInt: Int, s1: String, s2: String) {
        // The line is ordered s1, level, s2, timeInt: (3, 45, "level ", " time ") logs "level 3
        // time 45".
        AppLogger.logDebug(StringBuilder(s1).append(level).append(s2).append(timeInt).toString())
    }

    @JvmStatic
    fun logIntString(value: Int, descriptorStr: String) {
        AppLogger.logDebug(StringBuilder(descriptorStr).append(value).toString())
    }

    /** Appends [first], [label] and [second] to [builder] and logs the whole line. */
    @JvmStatic
    fun appendIntPairAndLog(builder: StringBuilder, first: Int, second: Int, label: String) {
        builder.append(first).append(label).append(second)
        AppLogger.logDebug(builder.toString())
    }

    @JvmStatic
    fun appendIntAndLog(value: Int, builder: StringBuilder) {
        // The value is appended to the caller's builder and stays there after logging.
        builder.append(value)
        AppLogger.logDebug(builder.toString())
    }

    // Callers that pass the text as a String: the same line, text then value.
    @JvmStatic
    fun appendIntAndLog(value: Int, text: String) = appendIntAndLog(value, StringBuilder(text))

    @JvmStatic
    fun addSegmentToList(type: Int, data: List<*>, output: ArrayList<TodayData>) {
        output.add(TodayData(type, data))
    }

    @JvmStatic
    fun addSegmentWithList(type: Int, target: ArrayList<TodayData>, data: List<*>) {
        target.add(TodayData(type, data))
    }

    @JvmStatic
    fun logInterruptedError(e: InterruptedException, builder: StringBuilder, tag: String) {
        // A null exception message appends the text "null"; the line goes to Log.e under the given
        // tag.
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun logTwoStrings(s1: String, s2: String?) {
        AppLogger.logDebug(StringBuilder(s1).append(s2).toString())
    }

    @JvmStatic
    fun logDateAndLong(item1: String, bytesRes: Date, item2: String, long: Long) {
        // The Date prints through Date.toString(), in the device's default time zone.
        AppLogger.logDebug(StringBuilder(item1).append(bytesRes).append(item2).append(long).toString())
    }

    @JvmStatic
    fun logBoolean(folder: String, boolList: Boolean) {
        AppLogger.logDebug(StringBuilder(folder).append(boolList).toString())
    }

    @JvmStatic
    fun appendBytesAndLog(bytes: ByteArray, builder: StringBuilder) {
        // The hex text comes from ByteHexUtils.toHexString and the line goes to BleDebugLog, while
        // logBytes below sends the same form to AppLogger.
        builder.append(ByteHexUtils.toHexString(bytes))
        BleDebugLog.debug(builder.toString())
    }

    @JvmStatic
    fun appendIntAndLogZh(int: Int, builder: StringBuilder) {
        // BleConnector.writeRxCharacteristic calls this when connectionState is not 2, so that
        // state ends up in the BleDebugLog line.
        builder.append(int)
        BleDebugLog.debug(builder.toString())
    }

    // Debug lines in the forms the callers write them: text then value(s), or a builder to which
    // the value is appended.

    @JvmStatic
    fun log(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    /**
     * A null text or value is printed as "null" by the string template.
     */
    @JvmStatic
    fun logText(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logString(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logStringPair(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logWithPrefix(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logWithSuffix(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logPath(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    /** Logs the chosen image path (the name is the caller's). */
    @JvmStatic
    fun showTimeSelectDialog(text: String?, value: Any?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun err(text: String?, value: Any?) {
        // Logs at error level under the fixed tag BleLogHelper, unlike the debug-level helpers
        // around it.
        Log.e("BleLogHelper", "$text$value")
    }

    /**
     * These take the value first and the text second, but the line still starts with the text:
     * logInt(5, "count ") logs "count 5".
     */
    @JvmStatic
    fun logValue(value: Any?, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logInt(value: Int, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logCode(code: Int, text: String?) = AppLogger.logDebug("$text$code")

    @JvmStatic
    fun logCount(count: Int, text: String?) = AppLogger.logDebug("$text$count")

    @JvmStatic
    fun logIntWithText(value: Int, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logMessage(value: Int, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun logIntMessage(value: Int, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun d(value: Int, text: String?) = AppLogger.logDebug("$text$value")

    @JvmStatic
    fun appendIntLog(value: Int, text: Any?) = AppLogger.logDebug("$text$value")

    /**
     * These three forward to appendIntAndLog, so the caller's builder keeps the appended number.
     */
    @JvmStatic
    fun logIntBuilder(value: Int, builder: StringBuilder) = appendIntAndLog(value, builder)

    @JvmStatic
    fun logLength(length: Int, builder: StringBuilder) = appendIntAndLog(length, builder)

    @JvmStatic
    fun appendIntAndLogDebug(value: Int, builder: StringBuilder) = appendIntAndLog(value, builder)

    @JvmStatic
    fun logBytes(bytes: ByteArray, builder: StringBuilder) {
        builder.append(ByteHexUtils.toHexString(bytes))
        AppLogger.logDebug(builder.toString())
    }

    /** text, first, separator, second; e.g. (3, 5, "size ", " number ") as "size 3 number 5". */
    @JvmStatic
    fun logPair(first: Any?, second: Any?, text: String?, separator: String?) =
        AppLogger.logDebug("$text$first$separator$second")

    /**
     * Gives the same output as logPair: the text argument is printed first even though it is
     * passed third.
     */
    @JvmStatic
    fun logTwoNumbers(first: Any?, second: Any?, text: String?, separator: String?) = logPair(first, second, text, separator)

    @JvmStatic
    fun logDateComparison(first: Any?, second: Any?, text: String?, separator: String?) = logPair(first, second, text, separator)

    /** The stored user info (the first one), or null when there is none. */
    @JvmStatic
    fun queryUserInfo(realm: io.realm.kotlin.TypedRealm): Any? =
        realm.query(com.dradanor.db.model.UserInfoModel::class, "TRUEPREDICATE").find().firstOrNull()
}
