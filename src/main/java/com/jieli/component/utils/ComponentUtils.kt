/*
 * Static helpers for Java callers (every public one is @JvmStatic) covering debug logging through
 * StringBuilder, resource and config string lookup through the application context, Realm lookup
 * and delete by a string predicate, dialog buttons and Bluetooth packet assembly. The Realm
 * helpers take an untyped KClass and cast it through realmClass, so one entry point serves every
 * model class. The object keeps no state of its own: mutable state lives in the builders, maps and
 * counters that callers pass in. Several string lookups throw, carrying the caller's expression
 * text, when the value is null.
 */
package com.jieli.component.utils

import androidx.core.content.ContextCompat
import app.device.AccountManager
import app.device.DialManager
import com.kct.bluetooth.conn.ClockDialPushController
import com.kct.bluetooth.conn.DialPushHandler
import com.kct.bluetooth.pkt.FunDo.Connector
import com.kct.bluetooth.utils.Log
import com.kct.command.PacketBuilder
import com.kct.command.PacketSequencer
import com.kct.command.Utils
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.types.TypedRealmObject
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import java.util.Arrays
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * 通用辅助方法
 */
object ComponentUtils {
    /**
     * 将布尔值追加到 StringBuilder 中，并输出其全部内容。
     * @param builder 目标 StringBuilder
     * @param value 要追加的值
     */
    @JvmStatic
    fun appendAndLogBoolean(builder: StringBuilder, value: Boolean) {
        // For a builder holding "ready=" and value true, the log reads "ready=true" and the
        // builder keeps that text.
        builder.append(value)
        AppLogger.logDebug(builder.toString())
    }

    /** Appends first, separator and second to the builder (which keeps them) and logs the text. */
    @JvmStatic
    fun appendTwoIntsAndLog(builder: StringBuilder, first: Int, second: Int, separator: String) {
        // For example, a builder holding "size " with 3, 4 and "x" ends as "size 3x4", which is
        // also the logged line.
        builder.append(first).append(separator).append(second)
        AppLogger.logDebug(builder.toString())
    }

    @JvmStatic
    fun buildPacket(type: Byte, command: Byte, payload: ByteArray): ByteArray {
        return PacketBuilder().build(type, command, payload)
    }

    @JvmStatic
    fun buildSequencedPacket(widgetId: AtomicInteger, payloadWithSequence: ByteArray, append: ByteArray): ByteArray {
        // getAndIncrement hands the current count to the wrapper and advances the shared counter,
        // so concurrent callers get distinct numbers. With the counter at 7, this packet uses 7
        // and the next one uses 8.
        return Utils.concat(PacketSequencer.wrap(widgetId.getAndIncrement(), payloadWithSequence), append)
    }

    @JvmStatic
    fun applyPositiveButton(resId: Int, expression: String, dialog: CommonDialog): CommonDialog {
        // The label is resolved through the application context, and checkNotNullExpressionValue
        // throws with the given expression text if it is null. Whatever setPositive returns is
        // passed back.
        val string = AppContextHolder.getContext().resources.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return dialog.setPositive(string)
    }

    @JvmStatic
    fun putIntAndSum(value: Int, record: HashMap<String, Int>, key: String, sum: Int, other: Int): Int {
        // The map keeps value under key and overwrites any earlier entry. The return value is a
        // separate sum: sum 10 and other 5 give 15, and the sum wraps on Int overflow.
        record[key] = value
        return sum + other
    }

    @JvmStatic
    fun getColorCompat(holder: Any?, colorRes: Int): Int {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes)
    }

    @JvmStatic
    fun newBuilderWithId(id: Int): Connector.Builder {
        return Connector.Builder().setId(id)
    }

    @JvmStatic
    fun applyNegativeButton(resId: Int, expression: String, dialog: CommonDialog): CommonDialog {
        val string = AppContextHolder.getContext().resources.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return dialog.setNegtive(string)
    }

    @JvmStatic
    fun dateToUnits(checkpoint: Long, date: Date): Long? {
        // Integer division truncates toward zero. With checkpoint 1000 and a time of 5999 ms the
        // result is 5, and a checkpoint of 0 throws ArithmeticException.
        return date.time / checkpoint
    }

    @JvmStatic
    fun findElement(realm: TypedRealm, clazz: KClass<*>, query: String, args: Array<Any?>): Any? {
        // The args are spread as varargs into the predicate, and firstOrNull yields null when
        // nothing matches.
        return realm.query(realmClass(clazz), query, *args).find().firstOrNull()
    }

    @JvmStatic
    fun findElementFromCopy(args: Array<Any?>, length: Int, realm: TypedRealm, clazz: KClass<*>, query: String): Any? {
        // Arrays.copyOf trims args to length or pads them with nulls. Three args with length 2
        // pass only the first two; with length 4 a trailing null is added.
        return realm.query(realmClass(clazz), query, *Arrays.copyOf(args, length)).find().firstOrNull()
    }

    @JvmStatic
    fun currentValue(): String {
        // The current device's address, the key the health records are stored under.
        return HealthDataManager.instance.getDeviceInfo().mac
    }

    @JvmStatic
    fun intToString(value: Int): String {
        return "" + value
    }

    /**
     * 获取字符串资源
     *
     * @param resId 字符串资源ID
     * @return 字符串内容
     */
    @JvmStatic
    fun getStringResource(holder: Any?, resId: Int, expression: String): String {
        val string = AppContextHolder.getContext().resources.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return string
    }

    @JvmStatic
    fun getMappedString(key: String): String {
        return DialManager.getInstance().getResolver().resolve(key)
    }

    @JvmStatic
    fun getRemoteConfigString(key: String, expression: String): String {
        val valueAsString = AccountManager.getInstance().getConfig().getValueAsString(key)
        Intrinsics.checkNotNullExpressionValue(valueAsString, expression)
        return valueAsString
    }

    @JvmStatic
    fun buildIntString(first: Int, separator: String, separator2: String, second: Int, third: Int): StringBuilder {
        // The output order (first, separator, second, separator2, third) differs from the
        // parameter order, so (1, ":", ".", 2, 3) gives "1:2.3".
        return StringBuilder().append(first).append(separator).append(second).append(separator2).append(third)
    }

    @JvmStatic
    fun buildDoubleString(prefix: String, value: Double, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun buildMixedString(text1: String, text2: String, value: Int, value2: Int, text3: String): StringBuilder {
        // The ints go at both ends, so ("a", "b", 1, 2, "c") gives "1abc2".
        return StringBuilder().append(value).append(text1).append(text2).append(text3).append(value2)
    }

    @JvmStatic
    fun findAsList(realm: TypedRealm, clazz: KClass<*>, query: String, args: Array<Any?>): List<*> {
        // toList copies the results into a plain List, which is empty when nothing matches.
        return realm.query(realmClass(clazz), query, *args).find().toList()
    }

    @JvmStatic
    fun putSum(first: Int, second: Int, record: HashMap<String, Int>, key: String) {
        // Int addition wraps on overflow before the entry is written.
        record[key] = first + second
    }

    @JvmStatic
    fun addQueryCondition(query: RealmQuery<*>, expression: String, prefsKey: String, defaultValue: Int, field: String) {
        // checkNotNullParameter throws if query is null. The int read under prefsKey, with
        // defaultValue passed along, becomes an equality condition on field in the caller's query.
        Intrinsics.checkNotNullParameter(query, expression)
        query.equalTo(field, SharedPrefsUtils.getInt(prefsKey, defaultValue))
    }

    @JvmStatic
    fun processQueryResults(realm: MutableRealm, clazz: KClass<*>, query: String, args: Array<Any?>) {
        // Deletes every object that matches the predicate. Taking a MutableRealm means this runs
        // inside a write transaction.
        realm.delete(realm.query(realmClass(clazz), query, *args).find())
    }

    @JvmStatic
    fun logWithPrefix(value: Any?, prefix: String) {
        AppLogger.logDebug(StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun reportException(message: String, handler: DialPushHandler, controller: ClockDialPushController) {
        // The message is wrapped in a new Exception and passed with handler and controller to the
        // static notifyError.
        DialPushHandler.notifyError(handler, controller, Exception(message))
    }

    @JvmStatic
    fun logStackTrace(tag: String, builder: StringBuilder, throwable: Throwable) {
        // The caller's builder is changed to hold the stack trace text, which is then logged at
        // warning level under tag.
        builder.append(com.kct.bluetooth.utils.Utils.getStackTraceString(throwable))
        Log.w(tag, builder.toString())
    }

    @JvmStatic
    fun logThrowable(prefix: String, throwable: Throwable) {
        AppLogger.logDebug(StringBuilder(prefix).append(throwable).toString())
        // Logs the throwable's toString first, then prints the full trace to standard error.
        throwable.printStackTrace()
    }

    @JvmStatic
    fun logArrayList(prefix: String, list: ArrayList<*>?) {
        AppLogger.logDebug(StringBuilder(prefix).append(list).toString())
    }

    @JvmStatic
    fun logList(prefix: String, list: List<*>) {
        AppLogger.logDebug(StringBuilder(prefix).append(list).toString())
    }

    @JvmStatic
    fun appendDoubleSegments(builder: StringBuilder, text: String, value: Double, suffix: String) {
        builder.append(text)
        builder.append(value)
        builder.append(suffix)
    }

    /** The model classes passed in are all Realm object classes; the query API wants them typed so. */
    @Suppress("UNCHECKED_CAST")
    private fun realmClass(clazz: KClass<*>): KClass<TypedRealmObject> = clazz as KClass<TypedRealmObject>
}
