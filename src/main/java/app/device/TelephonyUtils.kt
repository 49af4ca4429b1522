/*
 * Android phone and SMS actions, device byte-frame parsers, ktor packet helpers and index checks.
 * endCall and sendSms act through system services; they and lookupContactName catch every
 * exception and report it by calling Logger.tag, then a TaggedHandler method. parseRecords,
 * parseSummary and parseIntPair each check a type byte at index 0 and decode fixed big-endian
 * fields after it. checkIndex, checkBounds and boundsMessage build their IndexOutOfBoundsException
 * text with formatLenient from BleUtils.kt. The ktor and serialization functions are thin wrappers
 * whose docs state the delegated behaviour.
 */
package app.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.model.HistoryRecord
import app.model.SummaryData
import app.handler.TaggedHandler
import java.nio.charset.Charset
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writeText
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import logging.Logger
import app.map.track.AppSettings

/**
 * 엔드콜 실행
 * @param context Application
 */
@SuppressLint("SoonBlockedPrivateApi", "MissingPermission")
fun endCall(context: Application) {
    try {
        // From API 28 the call is ended through TelecomManager, but only if ANSWER_PHONE_CALLS is
        // granted; without it the function silently does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) == PackageManager.PERMISSION_GRANTED) {

                val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                telecomManager.endCall()
            }
        }else{
            // Below API 28 it uses reflection: the hidden getITelephony method on the manager's
            // runtime class returns a telephony service, and endCall is invoked on that object.
            // Any failure lands in the catch block.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val clazz = Class.forName(telephonyManager.javaClass.name)
            val method = clazz.getDeclaredMethod("getITelephony")
            method.isAccessible = true
            val telephonyService = method.invoke(telephonyManager)
            Class.forName(telephonyService!!.javaClass.name).getDeclaredMethod("endCall").invoke(telephonyService)
        }
    }catch (e:Exception){
        Logger.tag("Fc#TelephonySmsUtil")
        TaggedHandler.logError()
    }
}

/**
 * Returns the lazily created shared [AppSettings] instance.
 */
fun getAppSettings(): AppSettings {
    // The first access creates the instance; later calls return the same object.
    return (AppSettings.lazyInstance as Lazy<*>).value as AppSettings
}

/**
 * Returns null unless byte 0 is 0x50. The receiver must hold 96 blocks of 16 bytes (1536 bytes),
 * or indexing throws.
 */
fun ByteArray.parseRecords(): ArrayList<HistoryRecord>? {
    val type =this[0].toInt()
    if (type != 0x50) return null
    val res = ArrayList<HistoryRecord>()

    var year :Int
    var month :Int
    var date :Int
    var hours :Int
    var minutes :Int
    var gesture :Int
    var inOut :Int
    var handUp:Int
    // k is shared across all blocks and grows by 5 per entry, so the 288 entries are stamped
    // 00:05, 00:10, … up to k = 1440, which yields hours 24, minutes 0.
    var k=0
    // 96 blocks of 16 bytes, each holding three entries five minutes apart
    for(i in 0 until (96)){
        val v = ByteArray(16) { this[i * 16+it] }

        // Year, month and day come from bytes 2–4 of each block and apply to its three entries.
        // The year is 2000 plus the signed byte.
        year = 2000 + v[2]
        month = v[3].toInt()
        date = v[4].toInt()

        k += 5
        hours = k / 60
        minutes = k % 60
        // Fields are read as gesture, inOut, handUp but passed to HistoryRecord as inOut, handUp,
        // gesture.
        gesture = v[6].toInt()
        inOut = v[7].toInt()
        handUp = v[8].toInt()
        res.add(
            HistoryRecord(
                year,
                month,
                date,
                hours,
                minutes,
                inOut,
                handUp,
                gesture
            )
        )

        k += 5
        hours = k / 60
        minutes = k % 60
        gesture = v[9].toInt()
        inOut = v[10].toInt()
        handUp = v[11].toInt()
        res.add(
            HistoryRecord(year,
                month,
                date,
                hours,
                minutes,
                inOut,
                handUp,
                gesture
            )
        )

        k += 5
        hours = k / 60
        minutes = k % 60
        gesture = v[12].toInt()
        inOut = v[13].toInt()
        handUp = v[14].toInt()
        res.add(
            HistoryRecord(year,
                month,
                date,
                hours,
                minutes,
                inOut,
                handUp,
                gesture
            )
        )
    }
    return res
}
//ParseSummary
fun ByteArray.parseSummary():SummaryData? {
    val type =this[0].toInt()
    if (type != 0x09) return null
    val data = SummaryData()
    // count is the 24-bit big-endian value in bytes 1–3. value is bytes 4–6 divided by 100: 00 30
    // 39 = 12345 gives 123.45.
    data.count = ((this[1].toInt() and 0xFF ) shl 16) or ((this[2].toInt() and 0xFF ) shl 8) or (this[3].toInt() and 0xFF)
    data.value =  (((this[4].toInt() and 0xFF ) shl 16) or ((this[5].toInt() and 0xFF ) shl 8) or (this[6].toInt() and 0xFF))/100f
    data.secondValue =data.value
    // extra is the unsigned 16-bit big-endian value in bytes 7–8.
    data.extra =((this[7].toInt() and 0xFF ) shl 8) or (this[8].toInt() and 0xFF)
    return data
}
//ParseIntPair
fun ByteArray.parseIntPair():Array<Int> {
    val type =this[0].toInt()
    if (type != 0x5B) return arrayOf()
    val data = arrayOf(0, 0)
    // Two 32-bit big-endian ints, from bytes 1–4 and 5–8. 00 00 01 00 gives 256, and a top byte of
    // 0x80 or more gives a negative value.
    data[0] = ((this[1].toInt() and 0xFF ) shl 24)or((this[2].toInt() and 0xFF ) shl 16)or((this[3].toInt() and 0xFF ) shl 8)or(this[4].toInt() and 0xFF)
    data[1] = ((this[5].toInt() and 0xFF ) shl 24)or((this[6].toInt() and 0xFF ) shl 16)or((this[7].toInt() and 0xFF ) shl 8)or(this[8].toInt() and 0xFF)
    return data
}

/**
 * The number is URI-encoded into the PhoneLookup filter URI. A null cursor, no matching row or an
 * exception all give null.
 */
fun lookupContactName(context: Context, phoneNumber: String): String? {
    var contactName: String? = null
    try {
        val uri: Uri =
            Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )

        val cursor: Cursor = context.getContentResolver()
            .query(
                uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null
            ) ?: return contactName

        // use closes the cursor even when reading throws. Only the first row's display name is
        // taken.
        cursor.use {
            var columnIndex: Int = -1

            if (cursor.moveToFirst()) {
                columnIndex =
                    cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            }

            contactName = if (columnIndex != -1) {
                cursor.getString(columnIndex)
            } else {
                null
            }
        }
    } catch (e: Exception) {
        Logger.tag("Fc#TelephonySmsUtil")
        TaggedHandler.logContactLookupError(phoneNumber)
    }

    return contactName
}

/**
 * Copies the remaining content of [packet] into a new byte array (ktor's readBytes: a packet
 * larger than Int.MAX_VALUE bytes is refused, a packet that ends early throws EOFException).
 */
fun readPacketBytes(packet: ByteReadPacket): ByteArray = packet.readBytes()

/** Decodes all of [packet] with [charset] (ktor's readText, one new decoder per call). */
fun readPacketText(packet: Input, charset: Charset): String = packet.readText(charset, Int.MAX_VALUE)

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
fun sendSms(context: Application, sim: Int?, num: String, body: String?) {
    // The SIM, number and body are logged before any sending attempt.
    Logger.tag("Fc#TelephonySmsUtil")
    TaggedHandler.logSendSms(sim, num, body)
    try {
        var manager: SmsManager? = null
        // A null sim uses the system's SmsManager. From API 31 a given subscription id is applied
        // with createForSubscriptionId; before that, getSmsManagerForSubscriptionId is used. If
        // the service returns null, SmsManager.getDefault() is the fallback.
        if (sim == null) {
            manager = context.getSystemService(SmsManager::class.java)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager = context.getSystemService(SmsManager::class.java)
            manager = manager?.createForSubscriptionId(sim)
        } else {
            manager = SmsManager.getSmsManagerForSubscriptionId(sim)
        }
        if (manager == null) {
            manager = SmsManager.getDefault()
        }
        // Sends one text part with no sent or delivery intents, so the outcome is not reported
        // back here.
        manager?.sendTextMessage(num, null, body, null, null)
    }catch (e:Exception){
        Logger.tag("Fc#TelephonySmsUtil")
        TaggedHandler.logError()
    }
}

/**
 * The serializer of [type] in module [c], or null when there is none (star projections in the
 * type's arguments are refused by the lookup). kotlinx.serialization's own lookup does the work.
 */
@Suppress("UNUSED_PARAMETER")
fun createKotlinType(
    c: SerializersModule,
    type: KType,
    isMarkedNullable: Boolean
): KSerializer<Any?>? = c.serializerOrNull(type)

/** Encodes [text] from [fromIndex] to [toIndex] with [charset] into [builder] (ktor's writeText). */
fun writeText(builder: Output, text: CharSequence, fromIndex: Int, toIndex: Int, charset: Charset) {
    builder.writeText(text, fromIndex, toIndex, charset)
}

/**
 * Encodes the whole sequence as UTF-8.
 */
fun writeUtf8Text(builder: Output, sequence: CharSequence) {
    writeText(builder, sequence, 0, sequence.length, Charsets.UTF_8)
}

/**
 * Passes silently for 0 ≤ index < size. checkIndex(5, 3) throws IndexOutOfBoundsException "index
 * (5) must be less than size (3)".
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // A negative size is only reported, as IllegalArgumentException, when the index is
        // non-negative; a negative index always gets the "must not be negative" message.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = formatLenient("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = formatLenient("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Passes when 0 ≤ start ≤ end ≤ size. The message blames the start index first, then the end
 * index, and otherwise reports the order: checkBounds(4, 2, 10) gives "end index (2) must not be
 * less than start index (4)".
 */
fun checkBounds(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatLenient("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    boundsMessage(end, size, "end index")
                }
            } else {
                boundsMessage(start, size, "start index")
            }
        )
    }
}

/**
 * The negative-index case is checked first, so boundsMessage(-1, -5, "start index") returns "start
 * index (-1) must not be negative" instead of throwing for the negative size.
 */
fun boundsMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return formatLenient("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatLenient("%s (%s) must not be greater than size (%s)", description, index, size)
}
