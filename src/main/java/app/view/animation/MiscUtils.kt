/*
 * Small stateless helpers that join text with StringBuilder and hand it to a logger, put two
 * entries into a HashMap, add up byte sizes, fetch a protobuf descriptor, or throw on a non-null
 * argument. Many take the caller's StringBuilder and append into it, so that builder keeps the
 * added text and a reused builder grows with each call. The MiscUtils object at the end re-exposes
 * some helpers as static members for Java callers.
 */
package app.view.animation

import android.animation.ValueAnimator
import android.os.RemoteException
import android.util.Log
import com.dradanor.orunningplus.utils.AppLogger
import com.arialyy.aria.util.ALog
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.internal.exception.RemoteDfuException
import com.crrepa.ble.util.BleLog
import com.google.android.gms.internal.auth.p1_2
import com.google.android.gms.internal.auth.s0_2
import com.google.android.gms.internal.measurement.h6
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.y4
import com.google.protobuf.DescriptorProtos
import com.huawei.hms.common.ApiException
import com.huawei.hms.maps.utils.LogM
import com.huawei.hms.support.api.location.common.HMSLocationLog
import java.io.File
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

/**
 * If key equals key2, the second put replaces the first and the map gains only one entry.
 */
fun putPairs(map: HashMap<Any?, Any?>, key: String, sLineNumber: Int?, value: Int, key2: String) {
    map.put(key, sLineNumber)
    map.put(key2, value)
}

fun appendBytes(bval: ByteArray, sb: StringBuilder, s: String) {
    sb.append(Arrays.toString(bval))
    sb.append(s)
}

fun fileExists(path: String): Boolean = File(path).exists()

fun logRemoteExceptionDebug(e: RemoteException, sb: StringBuilder, tag: String) {
    sb.append(e.toString())
    LogM.d(tag, sb.toString())
}

fun computeSizeSum3(v0: Int, v1: Int, v2: Int): Int = y4.z(v0) + v1 + v2

/**
 * computeUInt32SizeNoTag gives the varint byte count of a, treating negatives as unsigned: a=300
 * gives 2 and a=-1 gives 5, so (300, 1, 2, 3) returns 8.
 */
fun computeSizeSum4(a: Int, b: Int, c: Int, d: Int): Int = com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

/**
 * Appends s, then parses the builder's whole text: with "1" already in sb, s "f" and radix 16, it
 * parses "1f" to 31. Empty text, foreign digits or a value past the Int range throw
 * NumberFormatException.
 */
fun parseIntRadix(sb: StringBuilder, radix: Int, s: String): Int {
    sb.append(s)
    return Integer.valueOf(sb.toString(), radix)
}

/**
 * Passes error as the log level and tag as the message. getDeclaredMethod throws
 * NoSuchMethodException unless DfuBaseService itself declares that exact signature. The built
 * exception is returned, not thrown.
 */
fun createDfuError(
    service: DfuBaseService,
    error: Int,
    tag: String,
    type: String,
    errno: Int
): RemoteDfuException {
    // The service's log broadcast (sendLogBroadcast(level, message)) is package-private in the
    // Nordic DFU library.
    DfuBaseService::class.java.getDeclaredMethod("sendLogBroadcast", Int::class.javaPrimitiveType, String::class.java)
        .apply { isAccessible = true }.invoke(service, error, tag)
    return RemoteDfuException(type, errno)
}

/**
 * Indexes the message types of descriptor.proto's file descriptor; an index past the end of the
 * list throws IndexOutOfBoundsException.
 */
fun getMessageType(index: Int): Any =
    DescriptorProtos.getDescriptor().getMessageTypes().get(index)

/**
 * Throws if valueAnimator is null, naming it by the `this` argument, and throws with message if
 * the animated value is null. So the result is never null despite the nullable type, and the !!
 * cannot fail after the first check.
 */
fun getAnimatedValueChecked(
    valueAnimator: ValueAnimator?,
    `this`: String,
    message: String
): Any? {
    Intrinsics.checkNotNullParameter(valueAnimator, `this`)
    val animatedValue = valueAnimator!!.getAnimatedValue()
    Intrinsics.checkNotNull(animatedValue, message)
    return animatedValue
}


fun buildLongString(value: Long, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * A null message is appended as the text "null", and the builder keeps it.
 */
fun appendExceptionMessage(e: Exception, sb: StringBuilder): String {
    sb.append(e.message)
    return sb.toString()
}

/**
 * Returns the builder, not a String: ("[", ",", "]", true, false) holds "[true,false]".
 */
fun buildFlagString(prefix: String, mid: String, suffix: String, left: Boolean, right: Boolean): StringBuilder =
    StringBuilder(prefix).append(left).append(mid).append(right).append(suffix)

fun mapOfTwo(key: String, sLineNumber: String?, key2: String, value: String?): HashMap<String, String?> {
    val map = HashMap<String, String?>()
    map.put(key, sLineNumber)
    map.put(key2, value)
    return map
}

fun putByteEntries(value: Byte, map: HashMap<Any?, Any?>, key: String, sLineNumber: Byte, key2: String) {
    map.put(key, value)
    map.put(key2, sLineNumber)
}

fun logBleDebug(value: Int, prefix: String) {
    BleLog.d(StringBuilder(prefix).append(value).toString())
}

fun logHmsInfo(value: Int, prefix: String, tag: String) {
    com.huawei.hms.support.log.HMSLog.i(tag, StringBuilder(prefix).append(value).toString())
}

fun logBleBuilderValue(value: Int, sb: StringBuilder) {
    sb.append(value)
    BleLog.d(sb.toString())
}

/**
 * Here the keys are the boxed Ints and the values the Strings, the reverse of putPairs.
 */
fun putIntKeyEntries(value: Int, map: HashMap<Any?, Any?>, key: String, sLineNumber: Int, key2: String) {
    map.put(value, key)
    map.put(sLineNumber, key2)
}

fun logRemoteExceptionError(e: RemoteException, sb: StringBuilder, tag: String) {
    sb.append(e.toString())
    LogM.e(tag, sb.toString())
}

// The assertNoCast functions throw ClassCastException for any non-null value.
fun assertNoCastA(cast: s0_2?) {
    if (cast != null) {
        throw ClassCastException()
    }
}

fun assertNoCastB(cast: p1_2?) {
    if (cast != null) {
        throw ClassCastException()
    }
}

fun assertNoCastC(cast: o5_2?) {
    if (cast != null) {
        throw ClassCastException()
    }
}

fun assertNoCastD(cast: h6?) {
    if (cast != null) {
        throw ClassCastException()
    }
}

fun logLocationApiError(e: ApiException, sb: StringBuilder, tag: String, type: String) {
    sb.append(e.message)
    HMSLocationLog.e(tag, type, sb.toString())
}

fun logExceptionError(e: Exception, sb: StringBuilder, tag: String) {
    sb.append(e.message)
    Log.e(tag, sb.toString())
}

fun assertNoCastObject(o: Any?) {
    if (o != null) {
        throw ClassCastException()
    }
}

fun logAriaError(
    s: String,
    `class`: String,
    `object`: String,
    type: String
) {
    // Joins s, class and object in that order and logs the result under tag type.
    StringBuilder(s).append(`class`).append(`object`).apply {
        ALog.e(type, toString())
    }
}

fun logThrowable(tag: String, sb: StringBuilder, e: Throwable) {
    sb.append(e.message)
    AppLogger.log(tag, sb.toString())
}

fun logBleBoolean(prefix: String, value: Boolean) {
    BleLog.d(StringBuilder(prefix).append(value).toString())
}

/** The helpers above as members, for callers that name them MiscUtils.x. */
object MiscUtils {
    /**
     * Each member calls the top-level function by its full package name, because an unqualified
     * name inside the object would resolve to the member itself and call it forever.
     */
    @JvmStatic
    fun fileExists(path: String): Boolean = app.view.animation.fileExists(path)

    @JvmStatic
    fun parseIntRadix(sb: StringBuilder, radix: Int, s: String): Int = app.view.animation.parseIntRadix(sb, radix, s)

    @JvmStatic
    fun getAnimatedValueChecked(valueAnimator: ValueAnimator?, `this`: String, message: String): Any? =
        app.view.animation.getAnimatedValueChecked(valueAnimator, `this`, message)

    @JvmStatic
    fun appendExceptionMessage(e: Exception, sb: StringBuilder): String = app.view.animation.appendExceptionMessage(e, sb)

    /**
     * appendMessage here and logError below are aliases of the functions just above them.
     */
    @JvmStatic
    fun appendMessage(e: Exception, sb: StringBuilder): String = app.view.animation.appendExceptionMessage(e, sb)

    @JvmStatic
    fun logExceptionError(e: Exception, sb: StringBuilder, tag: String) = app.view.animation.logExceptionError(e, sb, tag)

    @JvmStatic
    fun logError(e: Exception, sb: StringBuilder, tag: String) = app.view.animation.logExceptionError(e, sb, tag)

    @JvmStatic
    fun checkItem(item: Any?) = assertNoCastObject(item)
}
