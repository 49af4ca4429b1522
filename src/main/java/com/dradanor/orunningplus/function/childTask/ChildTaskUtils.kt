/*
 * Holds stateless helpers that each do one small step for screens elsewhere. The steps are debug
 * logging through GeoLogUtils, posting an EventMessage, resource string and color lookups through
 * the application context from AppContextHolder, text and tint setters that hand back a screen's
 * mBind, Realm queries by class and predicate string, Calendar arithmetic and a chart line series.
 * The numbered projectUtils functions hold the logic. The named functions at the end only forward
 * to them, adapting argument types where needed, such as turning an Array<*> into Array<Any?> or a
 * Number into Int. No field or shared state is kept, so calls can come in any order, and
 * @JvmStatic lets Java callers reach each one as a static method.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.dradanor.db.model.SleepStateModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.details.limit.LimitPunctateFragment
import com.dradanor.orunningplus.function.details.limit.LimitWaveFragment
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitTriathlonDetailsActivity
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment
import com.dradanor.orunningplus.function.strava.StravaUtil
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.them.ToolbarTextView
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import io.realm.kotlin.Realm
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject
import java.util.Calendar
import java.util.Date
import kotlin.reflect.KClass

object ChildTaskUtils {

    @JvmStatic
    fun projectUtilsLog0(msg: String, time: Date?) {
        val log = StringBuilder()
        log.append(msg)
        // A null time appends the text null; otherwise Date.toString() in the default time zone
        // follows msg with no separator between them.
        log.append(time)
        GeoLogUtils.logDebug(log.toString())
    }

    @JvmStatic
    fun projectUtilsPost1(type: String, eventBus: app.callbacks.EventBus) {
        // A new EventMessage with the given type is built on every call and posted to the bus the
        // caller passes in, not to a default one.
        val message = EventMessage(type)
        eventBus.post(message)
    }

    @JvmStatic
    fun projectUtilsLog2(builder: StringBuilder, msg: String) {
        // The caller's builder is changed in place, so repeated calls accumulate: a builder
        // holding "A" logs "AB" after msg "B" and then "ABC" after msg "C".
        builder.append(msg)
        GeoLogUtils.logDebug(builder.toString())
    }

    @JvmStatic
    fun projectUtilsSubstring3(text: String, message: String, start: Int, end: Int, expected: String): Boolean {
        // end is exclusive: text "pace:5" with start 0 and end 4 compares "pace" to expected.
        // Indexes outside 0..length, or start greater than end, throw
        // StringIndexOutOfBoundsException instead of returning false.
        return text.substring(start, end) == expected
    }

    // Reads the hex digits of the value back as a decimal number.
    @JvmStatic
    fun projectUtilsHex4(value: Int, message: String?): Int {
        // Worked example: 37 is 0x25, whose hex text "25" parses to 25. A value whose hex holds a
        // letter, such as 26 ("1a"), makes parseInt throw NumberFormatException. A negative value
        // gives text like "ffffffff", which fails the same way.
        return Integer.parseInt(Integer.toHexString(value))
    }

    @JvmStatic
    fun projectUtilsDivide5(total: Int, list: ArrayList<*>, offset: Int): Int {
        // Integer division truncates before offset is added: total 10 over a 3-element list with
        // offset 1 gives 3 + 1 = 4. An empty list throws ArithmeticException.
        return total / list.size + offset
    }

    @JvmStatic
    fun projectUtilsResources6(holder: AppContextHolder, message: String): Resources {
        val resources = AppContextHolder.getAppContext().resources
        return resources
    }

    @JvmStatic
    fun projectUtilsText7(fragment: LimitPunctateFragment, resId: Int, view: ThemeTextView): ViewDataBinding {
        // Sets the text from one of the fragment's string resources, then returns the fragment's
        // binding so the caller can keep using it in the same expression.
        view.text = fragment.getString(resId)
        return fragment.mBind
    }

    @JvmStatic
    fun projectUtilsTextt8(fragment: LimitWaveFragment, resId: Int, view: ThemeTextView): ViewDataBinding {
        // Same steps as projectUtilsText7, for a LimitWaveFragment.
        view.text = fragment.getString(resId)
        return fragment.mBind
    }

    @JvmStatic
    fun projectUtilsColor0(fragment: SleepDetailDayFragment, view: ThemeTextView): ViewDataBinding {
        // The color string comes from the fragment's getglobalTextColor1() and is turned into a
        // color int by CommonUtils.parseColorOrDefault before it is applied.
        view.setTextColor(CommonUtils.parseColorOrDefault(fragment.getglobalTextColor1()))
        return fragment.mBind
    }

    @JvmStatic
    fun projectUtilsColor1(fragment: SleepDetailMonthFragment, view: ThemeTextView): ViewDataBinding {
        // Same as projectUtilsColor0, for the month fragment.
        view.setTextColor(CommonUtils.parseColorOrDefault(fragment.getglobalTextColor1()))
        return fragment.mBind
    }

    @JvmStatic
    fun projectUtilsColor2(color: String, view: ThemeTextView, activity: SportLimitTriathlonDetailsActivity): ViewDataBinding {
        // Here the caller supplies the color string instead of it being read from the screen, and
        // the activity only provides the binding that is returned.
        view.setTextColor(CommonUtils.parseColorOrDefault(color))
        return activity.mBind
    }

    @JvmStatic
    fun projectUtilsColor3(color: String, view: ToolbarTextView, activity: WeeklyNewspaperActivity): ViewDataBinding {
        view.setTextColor(CommonUtils.parseColorOrDefault(color))
        return activity.mBind
    }

    @JvmStatic
    fun projectUtilsResources9(resId: Int, options: MarkerOptions, map: HuaweiMap): Marker {
        // MarkerOptions.icon sets the icon on the passed options and returns them, so the caller's
        // options object keeps this resource icon after the marker is added.
        return map.addMarker(options.icon(BitmapDescriptorFactory.fromResource(resId)))
    }

    @JvmStatic
    fun projectUtilsResources10(resId: Int, model: SleepStateModel): SleepStateModel {
        // Writes the resolved resource string into the passed model's preSleepStateString.
        model.preSleepStateString = (ShareUtils.getAppString(resId))
        return SleepStateModel()
    }

    @JvmStatic
    fun projectUtilsFirst11(realm: MutableRealm, clazz: KClass<*>, query: String, args: Array<Any?>): Any? {
        // clazz is cast so the Realm query API accepts it. The predicate's $0, $1 placeholders
        // take args in order, and firstOrNull gives null when no object matches.
        @Suppress("UNCHECKED_CAST")
        return realm.query(clazz as KClass<TypedRealmObject>, query, *args).find().firstOrNull()
    }

    @JvmStatic
    fun projectUtilsLog12(msg: String, model: Any?, index: Int, mExpectedReplyMap: Map<String, *>): Any? {
        GeoLogUtils.logDebug(msg + model)
        // The map is keyed by the decimal text of index: index 3 reads key "3", and a missing key
        // gives null.
        return mExpectedReplyMap[index.toString()]
    }

    @JvmStatic
    fun projectUtilsFormat13(activity: ShowMoreDataActivity, date: Date?, message: String): String {
        // Formats with the activity's timeFormat pattern through DateFormatUtils.
        val dateToString = DateFormatUtils.format(activity.timeFormat, date)
        return dateToString
    }

    @JvmStatic
    fun projectUtilsAdd14(args: Array<Any?>, size: Int, realm: Realm, clazz: KClass<*>, query: String): ArrayList<Any?> {
        // args.copyOf(size) trims or pads the placeholder values: three args with size 2 keep the
        // first two, and size 4 appends one null. The matching results are copied into a new
        // ArrayList.
        @Suppress("UNCHECKED_CAST")
        return ArrayList<Any?>(realm.query(clazz as KClass<TypedRealmObject>, query, *args.copyOf(size)).find())
    }

    @JvmStatic
    fun projectUtilsSet15(date: Date, addField: Int, amount: Int, setField: Int, setValue: Int): Calendar {
        // Calendar.getInstance uses the default time zone and locale. add runs before set, so the
        // set field wins: a date on the 15th with addField MONTH, amount 1, setField DAY_OF_MONTH
        // and setValue 1 gives the first of the next month at the same time of day.
        val instance = Calendar.getInstance()
        instance.time = date
        instance.add(addField, amount)
        instance.set(setField, setValue)
        return instance
    }

    @JvmStatic
    fun projectUtilsData16(list: ArrayList<*>, first: Int, second: Int, floatValue: Float): com.github.mikephil.charting.data.LineDataSet {
        // The list is cast to List<Entry> without checking its elements, and the series gets an
        // empty label. first colors the line, second colors the point circles, and floatValue sets
        // the line width.
        val chartSeries = com.github.mikephil.charting.data.LineDataSet(list as List<com.github.mikephil.charting.data.Entry>, "")
        chartSeries.setColor(first)
        chartSeries.setCircleColor(second)
        chartSeries.setLineWidth(floatValue)
        return chartSeries
    }

    @JvmStatic
    fun projectUtilsLog17(value: Float, msg: String) {
        // The value follows the message with no separator: msg "pace " with 5.5 logs "pace 5.5".
        GeoLogUtils.logDebug(msg + value)
    }

    @JvmStatic
    fun projectUtilsColor18(colorRes: Int, view: ImageView) {
        // ContextCompat.getColor turns the color resource into an ARGB int using the application
        // context; setColorFilter then tints the whole image with it.
        view.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes))
    }

    @JvmStatic
    fun projectUtilsColor19(holder: AppContextHolder, colorRes: Int, paint: Paint) {
        // Only the paint's color changes; its style, stroke width and other settings stay as they
        // were.
        paint.color = ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes)
    }

    @JvmStatic
    fun projectUtilsExtra20(holder: AppContextHolder, resId: Int, message: String, intent: Intent, key: String) {
        // The string is resolved now and stored under key, so the extra holds text rather than the
        // resource id. An unknown resId throws Resources.NotFoundException.
        val string = AppContextHolder.getAppContext().resources.getString(resId)
        intent.putExtra(key, string)
    }

    @JvmStatic
    fun projectUtilsDescription21(holder: AppContextHolder, resId: Int, message: String, companion: StravaUtil.Companion) {
        val string = AppContextHolder.getAppContext().resources.getString(resId)
        // Stores the resolved string as the StravaUtil companion's description, which every reader
        // of that companion then sees.
        companion.description = string
    }

    @JvmStatic
    fun projectUtilsColor22(holder: AppContextHolder, colorRes: Int, list: ArrayList<Int>) {
        // Appends to the end of the caller's list, so the order of calls sets the order of the
        // colors.
        list.add(ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes))
    }

    @JvmStatic
    fun projectUtilsLog23(msg: String, model: SportModel?) {
        // A null model prints as null after msg.
        GeoLogUtils.logDebug(msg + model)
    }

    @JvmStatic
    fun projectUtilsLog24(msg: String, detail: String?) {
        // Unlike the other log helpers, this one writes with GeoLogUtils.logError.
        GeoLogUtils.logError(msg + detail)
    }

    @JvmStatic
    fun projectUtilsText25(prefix: String, suffix: String, view: android.widget.TextView) {
        // prefix and suffix are joined with nothing between them.
        view.text = (prefix + suffix)
    }

    // ---- the same helpers under the names the callers use.

    @JvmStatic fun logWithDate(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    /**
     * This overload takes a Date; a Number argument picks the version below instead.
     */
    @JvmStatic fun logWithValue(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    /** Logs the message followed by the value (the value comes first, as the pace updater passes them). */
    @JvmStatic fun logWithValue(value: Number, msg: String) = GeoLogUtils.logDebug(msg + value)
    /** Logs a custom sport name with its type and returns the name. */
    @JvmStatic fun logSportTypeName(prefix: String, name: Any?, sportType: Any?, names: Map<*, *>?): Any? {
        // Logs prefix, then sportType, a space and name, in that order, and returns name
        // unchanged.
        GeoLogUtils.logDebug(prefix + sportType + " " + name)
        return name
    }
    /**
     * These names all forward to projectUtilsLog0, so they log in the same way.
     */
    @JvmStatic fun logDate(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    @JvmStatic fun printLog(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    @JvmStatic fun log(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    @JvmStatic fun logValue(msg: String, time: Date?) = projectUtilsLog0(msg, time)
    @JvmStatic fun postEvent(type: String, eventBus: app.callbacks.EventBus) = projectUtilsPost1(type, eventBus)
    @JvmStatic fun appendAndLog(builder: StringBuilder, msg: String) = projectUtilsLog2(builder, msg)
    @JvmStatic fun logWithSuffix(builder: StringBuilder, msg: String) = projectUtilsLog2(builder, msg)
    /**
     * value.toInt() drops any fraction first: 37.9 becomes 37, which is hex "25", so the result is
     * 25.
     */
    @JvmStatic fun hexDigitsToInt(value: Number, message: String?): Int = projectUtilsHex4(value.toInt(), message)
    @JvmStatic fun divideBySizeAndAdd(total: Int, list: ArrayList<*>, offset: Int): Int = projectUtilsDivide5(total, list, offset)
    @JvmStatic fun getAppResources(holder: AppContextHolder, message: String): Resources = projectUtilsResources6(holder, message)
    /**
     * Both setLimitPunctateText overloads share one name. The fragment's type picks
     * projectUtilsText7, or projectUtilsTextt8 for a LimitWaveFragment.
     */
    @JvmStatic fun setLimitPunctateText(fragment: LimitPunctateFragment, resId: Int, view: ThemeTextView): ViewDataBinding =
        projectUtilsText7(fragment, resId, view)
    @JvmStatic fun setLimitPunctateText(fragment: LimitWaveFragment, resId: Int, view: ThemeTextView): ViewDataBinding =
        projectUtilsTextt8(fragment, resId, view)
    @JvmStatic fun addIconMarker(resId: Int, options: MarkerOptions, map: HuaweiMap): Marker = projectUtilsResources9(resId, options, map)
    @JvmStatic fun createSleepStateModel(resId: Int, model: SleepStateModel): SleepStateModel = projectUtilsResources10(resId, model)
    /**
     * toList().toTypedArray() turns the Array<*> into the Array<Any?> that the vararg query needs.
     */
    @JvmStatic fun queryFirst(realm: MutableRealm, clazz: KClass<*>, query: String, args: Array<*>): Any? =
        projectUtilsFirst11(realm, clazz, query, args.toList().toTypedArray())
    @JvmStatic fun findFirst(realm: MutableRealm, clazz: KClass<*>, query: String, args: Array<*>): Any? =
        projectUtilsFirst11(realm, clazz, query, args.toList().toTypedArray())
    @JvmStatic fun logAndGet(msg: String, model: Any?, index: Int, map: Map<String, *>): Any? = projectUtilsLog12(msg, model, index, map)
    @JvmStatic fun formatShowMoreDate(activity: ShowMoreDataActivity, date: Date?, message: String): String =
        projectUtilsFormat13(activity, date, message)
    /**
     * size is passed on unchanged, so it limits or pads the args as in projectUtilsAdd14.
     */
    @JvmStatic fun queryAll(args: Array<*>, size: Int, realm: Realm, clazz: KClass<*>, query: String): ArrayList<Any?> =
        projectUtilsAdd14(args.toList().toTypedArray(), size, realm, clazz, query)
    /** The rows of clazz that match the query, as that type. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : Any> queryList(args: Array<*>, size: Int, realm: Realm, clazz: KClass<T>, query: String): ArrayList<T> =
        projectUtilsAdd14(args.toList().toTypedArray(), size, realm, clazz, query) as ArrayList<T>
    /**
     * The cast is unchecked: the list's elements are not tested against T here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : Any> queryToList(args: Array<*>, size: Int, realm: Realm, clazz: KClass<T>, query: String): ArrayList<T> =
        projectUtilsAdd14(args.toList().toTypedArray(), size, realm, clazz, query) as ArrayList<T>
    /**
     * createCalendar and buildCalendar are the same call under two names.
     */
    @JvmStatic fun createCalendar(date: Date, addField: Int, amount: Int, setField: Int, setValue: Int): Calendar =
        projectUtilsSet15(date, addField, amount, setField, setValue)
    @JvmStatic fun buildCalendar(date: Date, addField: Int, amount: Int, setField: Int, setValue: Int): Calendar =
        projectUtilsSet15(date, addField, amount, setField, setValue)
    @JvmStatic fun createChartData(list: ArrayList<*>, first: Int, second: Int, floatValue: Float) =
        projectUtilsData16(list, first, second, floatValue)
    @JvmStatic fun createLineDataSet(list: ArrayList<*>, first: Int, second: Int, floatValue: Float) =
        projectUtilsData16(list, first, second, floatValue)
    @JvmStatic fun logFloat(value: Float, msg: String) = projectUtilsLog17(value, msg)
    /**
     * The three tint names here all run the same helper.
     */
    @JvmStatic fun setImageTint(colorRes: Int, view: ImageView) = projectUtilsColor18(colorRes, view)
    @JvmStatic fun tintImage(colorRes: Int, view: ImageView) = projectUtilsColor18(colorRes, view)
    @JvmStatic fun setIconTint(colorRes: Int, view: ImageView) = projectUtilsColor18(colorRes, view)
    @JvmStatic fun setPaintColor(holder: AppContextHolder, colorRes: Int, paint: Paint) = projectUtilsColor19(holder, colorRes, paint)
    @JvmStatic fun putStringExtra(holder: AppContextHolder, resId: Int, message: String, intent: Intent, key: String) =
        projectUtilsExtra20(holder, resId, message, intent, key)
    @JvmStatic fun addColor(holder: AppContextHolder, colorRes: Int, list: ArrayList<Int>) = projectUtilsColor22(holder, colorRes, list)
    @JvmStatic fun logSportModel(msg: String, model: SportModel?) = projectUtilsLog23(msg, model)
    @JvmStatic fun logObject(msg: String, model: SportModel?) = projectUtilsLog23(msg, model)
    /**
     * Routes through projectUtilsLog24, so text sent under this name is also written at error
     * level.
     */
    @JvmStatic fun logDebug(msg: String, detail: String?) = projectUtilsLog24(msg, detail)
    @JvmStatic fun logError(msg: String, detail: String?) = projectUtilsLog24(msg, detail)
    @JvmStatic fun setConcatText(prefix: String, suffix: String, view: android.widget.TextView) = projectUtilsText25(prefix, suffix, view)
    @JvmStatic fun setJoinedText(prefix: String, suffix: String, view: android.widget.TextView) = projectUtilsText25(prefix, suffix, view)
}
