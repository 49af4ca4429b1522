/*
 * Small helpers for colouring theme text views, building log lines and exceptions, reading
 * connected-device state from the settings manager, sorting queries by time, setting up a chart's
 * left axis and scaling numbers. None of them keeps state of its own. Some append to a
 * StringBuilder or set fields on a Calendar that the caller passes in. The ViewHelper object
 * exposes these helpers as static methods, often under several names that run the same code. Most
 * aliases pass their arguments straight through, though matchesStoredAddress and isPackage choose
 * some inputs themselves.
 */
package app.reminder

import androidx.databinding.ViewDataBinding
import com.github.mikephil.charting.components.YAxis
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.perf.util.Timer
import com.huawei.hms.support.log.HMSLog
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryReportActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import io.realm.e
import io.realm.exceptions.RealmException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import perf.RequestMetricBuilder
import perflog.MetricLogger
import props.PropertyGroup
import io.realm.kotlin.query.Sort
import store.QuerySource

/**
 * Parses colorRes with CommonUtils.parseColorOrDefault, sets it on txtV and returns the activity's
 * mBind so the caller can go on using the binding.
 */
fun applyReportTextColor(colorRes: String, txtV: ThemeTextView, activity: BodyCompositionHistoryReportActivity): ViewDataBinding {
    txtV.setTextColor(CommonUtils.parseColorOrDefault(colorRes))
    return activity.mBind
}

/**
 * Same pattern as applyReportTextColor, but the colour string comes from the fragment's
 * getgrayTextColor1() and the fragment's own mBind is returned.
 */
fun MiraRioFragment.applyTodayTextColor(txtV: ThemeTextView): ViewDataBinding {
    txtV.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
    return mBind
}

/**
 * Differs from applyTodayTextColor only in reading getglobalTextColor1(); applyIcTodayTextColor
 * below does the same on the other fragment type.
 */
fun MiraRioFragment.applyGlobalTextColor(txtV: ThemeTextView): ViewDataBinding {
    txtV.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
    return mBind
}

fun IcMiraRioFragment.applyIcTodayTextColor(txtV: ThemeTextView): ViewDataBinding {
    txtV.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
    return mBind
}

/**
 * The exception is returned, not thrown, so the caller must throw it; the call on realm always
 * runs first.
 */
fun createRealmException(realm: e, errorMessage: String): RealmException {
    realm.c()
    return RealmException(errorMessage)
}

/**
 * Only calories is read from the model, formatted with formatStr by CommonUtils.formatNumber.
 */
fun SportModel.setSportText(formatStr: String, txtV: ThemeTextView) {
    txtV.setText(CommonUtils.formatNumber(calories, formatStr))
}

/**
 * The duration from timer goes onto metric, while loggedMetric is what gets logged, so the two
 * builders must be the same object for the logged metric to carry it.
 */
fun updateTimerAndClose(timer: Timer, metric: RequestMetricBuilder, loggedMetric: RequestMetricBuilder) {
    metric.recordDuration(timer.b())
    MetricLogger.log(loggedMetric)
}

/**
 * No separators are added: the labels must carry their own spacing, and each Date prints in its
 * toString form.
 */
fun logDateRange(startLabel: String, start: Date, endLabel: String, end: Date) {
    GeoLogUtils.logDebug(StringBuilder(startLabel).append(start).append(endLabel).append(end).toString())
}

/**
 * The caller's sb keeps the appended number afterwards; for example, sb "steps=" and 42 log
 * "steps=42".
 */
fun logLong(value: Long, sb: StringBuilder) {
    sb.append(value)
    GeoLogUtils.logDebug(sb.toString())
}

/**
 * The settings manager is fetched here but not used for the result, which comes from
 * HealthDataManager alone.
 */
fun getCurrentUserInfo(): UserInfoModel {
    ManagerHolder.getSettingsManager().javaClass
    return HealthDataManager.getUserInfo()
}

/**
 * True exactly when the current device info from the settings manager reports isConnect.
 */
fun isFeatureEnabled(): Boolean {
    return ManagerHolder.getSettingsManager().getDeviceInfo().isConnect
}

/**
 * Compares the connected device's deviceType with id by equality; ViewHelper.isDeviceType runs
 * this same check.
 */
fun isCurrentUserId(id: String): Boolean {
    return ManagerHolder.getSettingsManager().getDeviceInfo().deviceType == id
}

/**
 * The message is the prefix followed by the exception's toString, with no stack trace.
 */
fun logException(a: String, exqe: Exception) {
    GeoLogUtils.logError(StringBuilder(a).append(exqe).toString())
}

/**
 * The string form of the KClass for type is appended to sb, which stays changed, and the whole
 * buffer is returned.
 */
fun appendTypeName(factory: ReflectionFactory, type: Class<*>, sb: StringBuilder): String {
    sb.append(factory.getOrCreateKotlinClass(type))
    return sb.toString()
}

/**
 * Sets field f and then field s on this calendar, changing it, and returns its time. If f and s
 * are the same field, opt2 wins. For example, HOUR_OF_DAY 8 and MINUTE 30 give the calendar's day
 * at 8:30, with seconds left as they were.
 */
fun Calendar.buildDate(f: Int, opt1: Int, s: Int, opt2: Int): Date {
    this[f] = opt1
    this[s] = opt2
    return time
}

/** The rows in time order ([t] ascending or descending). */
@Suppress("UNCHECKED_CAST")
fun <T> QuerySource.queryAsList(t: Sort): List<T> {
    // Sorts on the "time" field and copies the results into a list. The cast to List<T> is
    // unchecked, so a wrong T only fails when an element is used.
    return sort("time", t).find().toList() as List<T>
}

/**
 * Adds properties to this list through an unchecked cast to E and returns a fresh empty
 * PropertyGroup for the caller to fill next.
 */
fun <E,T:ArrayList<E>> T.addAndCreate(properties: PropertyGroup): PropertyGroup {
    add(properties as E)
    return PropertyGroup()
}

fun LineChart.configureLeftAxis(tag: String, num: Int, flag: Boolean): YAxis {
    val yAxisLeft = axisLeft
    // throws with the given message when the axis is missing
    Intrinsics.checkNotNullExpressionValue(yAxisLeft, tag)
    yAxisLeft.setLabelCount(num, flag)
    return yAxisLeft
}

fun putIntValue(value: Int?, map: LinkedHashMap<String, Int>, key: String) {
    // A null value throws NullPointerException before the map changes; an existing key is
    // overwritten in place and keeps its insertion order.
    map.put(key, value!!)
}

/**
 * A null receiver yields the text "null" instead of throwing.
 */
fun String?.toStrings():String{
   return "${this}"
}

fun Float.toFloatString():String{
    return "${this}"
}

/**
 * Compares the package name reported by CommonUtils for the application context with
 * deviceAddress, using equals.
 */
fun matchesAppPackage(holder: AppContextHolder, utils: CommonUtils, deviceAddress: String): Boolean {
    return utils.getAppPackageName(AppContextHolder.getAppContext()).equals(deviceAddress)
}

/**
 * Divides before scaling: 5000 with divisor 1000 and factor 2.2 gives 11.0, and a missing key
 * yields fallback/divisor*factor.
 */
fun optScaledDouble(json: JSONObject, key: String, fallback: Double, divisor: Double, factor: Double): Double {
    return json.optDouble(key, fallback) / divisor * factor
}

/**
 * Division and offset come before rounding: 150/14+0 gives about 10.714, which is then rounded to
 * format.
 */
fun formatRatio(value: Float, divisor: Float, offset: Float, format: String): Float {
    return com.dradanor.orunningplus.utils.DecimalFormats.round(value / divisor + offset, format)
}

// hash-code accumulation step for a boolean field
fun combineHash(hash: Int, multiplier: Int, flag: Boolean): Int {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so hash 7, multiplier 31 and true
    // give (1231+7)*31 = 38378; the sum wraps on Int overflow.
    return (flag.hashCode() + hash) * multiplier
}

/**
 * A position outside adapter.data throws IndexOutOfBoundsException before the null check is
 * reached.
 */
fun getItemChecked(adapter: BaseQuickAdapter<*, *>, position: Int, message: String): Any? {
    val item = adapter.data[position]
    // throws with the given message when the item is null
    Intrinsics.checkNotNull(item, message)
    return item
}

/**
 * A null exception message is appended as "null"; the result is logged at error level under tag.
 */
fun logHmsError(exception: Exception, sb: StringBuilder, tag: String) {
    sb.append(exception.message)
    HMSLog.e(tag, sb.toString())
}

/**
 * The functions of this file under the names the other files call them by, as
 * ViewHelper.name(receiver, ...).
 */
object ViewHelper {
    @JvmStatic
    fun logLong(value: Long, sb: StringBuilder) = app.reminder.logLong(value, sb)

    @JvmStatic
    fun floatToString(value: Float): String = value.toFloatString()

    @JvmStatic
    fun toStringSafe(value: String?): String = value.toStrings()

    @JvmStatic
    fun getCurrentUserInfo(): UserInfoModel = app.reminder.getCurrentUserInfo()

    @JvmStatic
    fun <T> findSorted(query: QuerySource, order: Sort): List<T> = query.queryAsList(order)

    @JvmStatic
    fun <T : io.realm.kotlin.types.BaseRealmObject> queryAsList(query: io.realm.kotlin.query.RealmQuery<T>, order: Sort): List<T> =
        query.queryAsList(order)

    @JvmStatic
    fun getAdapterItem(adapter: BaseQuickAdapter<*, *>, position: Int, message: String): Any? =
        getItemChecked(adapter, position, message)

    @JvmStatic
    fun createRealmException(realm: e, errorMessage: String): RealmException =
        app.reminder.createRealmException(realm, errorMessage)

    @JvmStatic
    fun isCurrentUserId(id: String): Boolean = app.reminder.isCurrentUserId(id)

    /**
     * The same device-type comparison as isCurrentUserId.
     */
    @JvmStatic
    fun isDeviceType(id: String): Boolean = app.reminder.isCurrentUserId(id)

    @JvmStatic
    fun isFeatureEnabled(): Boolean = app.reminder.isFeatureEnabled()

    @JvmStatic
    fun buildDate(calendar: Calendar, f: Int, opt1: Int, s: Int, opt2: Int): Date = calendar.buildDate(f, opt1, s, opt2)

    /**
     * Passes the application's contextHolder and CommonUtils to matchesAppPackage, so the
     * comparison goes through CommonUtils's package lookup.
     */
    @JvmStatic
    fun matchesStoredAddress(holder: Any?, utils: Any?, packageName: String): Boolean =
        matchesAppPackage(com.dradanor.orunningplus.OSportApplication.contextHolder, CommonUtils, packageName)

    @JvmStatic
    fun logException(a: String, exqe: Exception) = app.reminder.logException(a, exqe)

    @JvmStatic
    fun logDateRange(startLabel: String, start: Date, endLabel: String, end: Date) = app.reminder.logDateRange(startLabel, start, endLabel, end)

    @JvmStatic
    fun configureLeftAxis(chart: LineChart, tag: String, num: Int, flag: Boolean): YAxis =
        chart.configureLeftAxis(tag, num, flag)

    /**
     * axisLeft, getLeftAxis and prepareAxisLeft all run configureLeftAxis with their arguments
     * unchanged.
     */
    @JvmStatic
    fun axisLeft(chart: LineChart, tag: String, num: Int, flag: Boolean): YAxis = chart.configureLeftAxis(tag, num, flag)

    @JvmStatic
    fun getLeftAxis(chart: LineChart, tag: String, num: Int, flag: Boolean): YAxis = chart.configureLeftAxis(tag, num, flag)

    @JvmStatic
    fun prepareAxisLeft(chart: LineChart, tag: String, num: Int, flag: Boolean): YAxis = chart.configureLeftAxis(tag, num, flag)

    /** value / divisor + offset in the given decimal format (the stone-and-pound weights). */
    @JvmStatic
    fun formatScaled(value: Number, divisor: Int, offset: Number, format: String): Float =
        formatRatio(value.toFloat(), divisor.toFloat(), offset.toFloat(), format)

    /**
     * formatStones, formatStoneValue and addScaledAndFormat are the same as formatScaled; the Int
     * divisor becomes a Float, so no integer division happens.
     */
    @JvmStatic
    fun formatStones(value: Number, divisor: Int, offset: Number, format: String): Float = formatScaled(value, divisor, offset, format)

    @JvmStatic
    fun formatStoneValue(value: Number, divisor: Int, offset: Number, format: String): Float = formatScaled(value, divisor, offset, format)

    @JvmStatic
    fun addScaledAndFormat(value: Number, divisor: Int, offset: Number, format: String): Float = formatScaled(value, divisor, offset, format)

    /** Whether this app is the flavour with the given package name (the first two arguments are not needed). */
    @JvmStatic
    fun isPackage(holder: Any?, utils: Any?, packageName: String): Boolean =
        AppContextHolder.getAppContext().packageName == packageName

    /**
     * Like isCurrentPackage and isPackageFlavor, this reads packageName straight from the
     * application context, not through CommonUtils as matchesStoredAddress does.
     */
    @JvmStatic
    fun isAppPackage(holder: Any?, utils: Any?, packageName: String): Boolean = isPackage(holder, utils, packageName)

    @JvmStatic
    fun isCurrentPackage(holder: Any?, utils: Any?, packageName: String): Boolean = isPackage(holder, utils, packageName)

    @JvmStatic
    fun isPackageFlavor(holder: Any?, utils: Any?, packageName: String): Boolean = isPackage(holder, utils, packageName)

    /**
     * The same as logDateRange, under another name.
     */
    @JvmStatic
    fun logDatePair(startLabel: String, start: Date, endLabel: String, end: Date) = app.reminder.logDateRange(startLabel, start, endLabel, end)

    @JvmStatic
    fun createLayoutParams(view: android.view.View?, leftMargin: Int, topMargin: Int, width: Int, height: Int): android.widget.RelativeLayout.LayoutParams =
        app.util2.PackageUtils.createLayoutParams(view, leftMargin, topMargin, width, height)
}
