/*
 * Top-level helpers with no shared state. They cover argument checks that throw when a result code
 * is 0, Realm and clock access, and string and StringBuilder joins. They also put values into
 * HashMaps and set text colours while returning an activity's binding. Some copy the year, month
 * or day from a Calendar into a PlanDayItemBean. Each function stands alone, and none needs
 * another to be called first.
 */
package app.helpers

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.bean.PlanDayItemBean
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.util3.ConfigUtil
import session.Session

import io.realm.kotlin.Realm

import java.util.ArrayList
import java.util.Collections
import java.util.Calendar
import java.util.HashMap

import entries.SessionEntry

/**
 * Any nonzero code passes. Only 0 throws, and the message is used unchanged.
 */
fun checkLegalArgument(checkResult: Int, lazyMessage: String) {
    if (checkResult == 0) {
        throw IllegalArgumentException(lazyMessage)
    }
}

/**
 * Reads the Calendar's time and leaves the Calendar itself unchanged. applyMonth and applyDay
 * follow the same pattern.
 */
fun applyYear(calendar: Calendar, bean: PlanDayItemBean) {
    bean.setYear(DateUtils.yearOf(calendar.time))
}

/**
 * Maps a BSON type number to its name; for example, 17 gives "INT32". Any number outside 1 to 22
 * returns the four-letter text "null", not a null reference.
 */
fun bsonTypeName(type: Int): String {
    return when (type) {
        1 -> "END_OF_DOCUMENT"
        2 -> "DOUBLE"
        3 -> "STRING"
        4 -> "DOCUMENT"
        5 -> "ARRAY"
        6 -> "BINARY"
        7 -> "UNDEFINED"
        8 -> "OBJECT_ID"
        9 -> "BOOLEAN"
        10 -> "DATE_TIME"
        11 -> "NULL"
        12 -> "REGULAR_EXPRESSION"
        13 -> "DB_POINTER"
        14 -> "JAVASCRIPT"
        15 -> "SYMBOL"
        16 -> "JAVASCRIPT_WITH_SCOPE"
        17 -> "INT32"
        18 -> "TIMESTAMP"
        19 -> "INT64"
        20 -> "DECIMAL128"
        21 -> "MIN_KEY"
        22 -> "MAX_KEY"
        else -> "null"
    }
}

/**
 * Returns true exactly when Tink is not limited to FIPS-only algorithms.
 */
fun isFipsDisabled(index: Int): Boolean {
    return !com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()
}

/**
 * Outside FIPS-only mode this returns true without any check. In FIPS-only mode it asks Conscrypt
 * by reflection whether it is a BoringSSL FIPS build. Any exception there is logged and counts as
 * false.
 */
fun isFipsCompliant(index: Int): Boolean {
    var fipsBuild: Boolean
    if (com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
        try {
            fipsBuild = java.lang.Class.forName("org.conscrypt.Conscrypt")
                .getMethod("isBoringSslFIPSBuild")
                .invoke(null) as Boolean
        } catch (e: java.lang.Exception) {
            java.util.logging.Logger.getLogger(com.google.crypto.tink.config.internal.TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
            fipsBuild = false
        }
        if (!fipsBuild)
            return false
    }
    return true
}

/**
 * The result is negative for a past date, 0 for the same millisecond and positive for a future
 * date.
 */
fun compareWithNow(date: java.util.Date): Int {
    return date.compareTo(java.util.Date())
}

fun nowMillis(): Long {
    return java.util.Date().time
}

/**
 * Sets the colour, then returns the activity's existing binding so callers can chain on it.
 */
fun bindThemeTextColor(
    colorName: String,
    view: ThemeTextView,
    activity: WatchSettingsActivity
): ViewDataBinding {
    view.setTextColor(CommonUtils.parseColorOrDefault(colorName))
    return activity.mBind
}

fun bindPlanTextColor(
    colorName: String,
    view: ThemeTextView,
    activity: IntroductoryRunningPlanActivity
): ViewDataBinding {
    view.setTextColor(CommonUtils.parseColorOrDefault(colorName))
    return activity.mBind
}

/**
 * Runs RealmWriteBlockTask(7) inside a blocking write transaction and returns what the task
 * returns.
 */
fun executeQuery(db: Realm): Any? {
    return db.writeBlocking(RealmWriteBlockTask(7))
}

/**
 * Example: (3, 5, "km", "m") gives "3km5m".
 */
fun concatMixed(firstInt: Int, secondInt: Int, firstText: String, secondText: String): String {
    return StringBuilder().apply {
        this.append(firstInt)
        this.append(firstText)
        this.append(secondInt)
        this.append(secondText)
    }.toString()
}

fun appendToString(prefix: String, suffix: text.TextPart): String {
    return StringBuilder(prefix).append(suffix).toString()
}

/**
 * The text goes first. For example, a builder holding "b" with text "a" gives "ab".
 */
fun prependBuilder(builder: StringBuilder, text: String): String {
    return StringBuilder(text).append(builder).toString()
}

/**
 * Each single call is synchronized, but iterating the list still needs a manual lock on it.
 */
fun newSynchronizedList(): MutableList<Any?> {
    return Collections.synchronizedList(ArrayList())
}

fun resolveEntry(
    first: resolve.EntrySource,
    name: String,
    second: resolve.EntrySource,
    name2: String
): resolve.ResolvedEntry {
    val result = second.resolve()
    return result
}

/**
 * Replaces any value already stored under key.
 */
fun putSessionEntry(
    slot: Int,
    firstInt: Int,
    session: Session,
    map: HashMap<Any?, Any?>,
    key: Int
) {
    map.set(key, SessionEntry(slot, firstInt, session))
}

/**
 * Uses the same zero rule as checkLegalArgument but throws NullPointerException.
 */
fun checkNotNullValue(checkResult: Int, lazyMessage: String) {
    if (checkResult == 0) {
        throw NullPointerException(lazyMessage)
    }
}

fun appendAll(count: Int, first: String, second: String, third: String, builder: StringBuilder) {
    builder.apply {
        this.append(count)
        this.append(first)
        this.append(second)
        this.append(third)
    }
}

fun putEntry(count: Int, name: String, map: HashMap<Any?, Any?>, key: String) {
    map.set(key, entries.NamedEntry(count, name))
}

/**
 * Logs the builder's whole content, including anything appended before this call.
 */
fun appendAndLog(count: Int, builder: StringBuilder) {
    builder.apply {
        this.append(count)
        logging.LogSink.log(toString())
    }
}

/**
 * If both keys are equal, secondValue is the value kept.
 */
fun putTwoKeys(
    firstValue: Int,
    map: HashMap<Any?, Any?>,
    firstKey: String,
    secondValue: Int,
    secondKey: String
) {
    map.set(firstKey, firstValue)
    map.set(secondKey, secondValue)
}

fun bindSportValue(
    sport: SportModel,
    unit: String,
    view: BaseViewHolder,
    layoutId: Int
) {
    view.setText(layoutId, CommonUtils.formatNumber(sport.calories, unit))
}

fun setThemeColor(app: AppContextHolder, colorRes: Int, view: ThemeTextView) {
    val context = AppContextHolder.getAppContext()
    view.setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Validates the five values in argument order.
 */
fun validateAll(first: String, second: String, third: String, fourth: String, fifth: String) {
    ConfigUtil.validate(first)
    ConfigUtil.validate(second)
    ConfigUtil.validate(third)
    ConfigUtil.validate(fourth)
    ConfigUtil.validate(fifth)
}

fun applyDay(calendar: Calendar, bean: PlanDayItemBean) {
    bean.setDay(DateUtils.dayOf(calendar.time))
}

fun putDefault(map: HashMap<Any?, Any?>, key: Session) {
    map.set(key, defaults.DefaultEntry(18))
}

/**
 * For example, "name" yields the message "name must not be null".
 */
fun checkNotNullField(checkResult: Int, lazyMessage: String) {
    if (checkResult == 0) {
        throw NullPointerException(lazyMessage + " must not be null")
    }
}

fun putBoxedPair(
    firstValue: Int,
    map: HashMap<Any?, Any?>,
    firstKey: String,
    secondValue: Int,
    secondKey: String
) {
    // Same overwrite order as putTwoKeys, with both values boxed as Integer first.
    map.set(firstKey, Integer.valueOf(firstValue))
    map.set(secondKey, Integer.valueOf(secondValue))
}

fun applyMonth(calendar: Calendar, bean: PlanDayItemBean) {
    bean.setMonth(DateUtils.monthOf(calendar.time))
}
