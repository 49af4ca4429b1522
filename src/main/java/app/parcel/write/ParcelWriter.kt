/*
 * Writes typed fields into an Android Parcel in a tagged layout, and also holds unrelated helpers
 * for hex decoding, calendar fields, Realm set and list updates, class loading and intent checks.
 * Each field writer starts with a header int whose low 16 bits carry the caller's offset value.
 * Fixed-size values use writeSmallHeader with the byte size in the high 16 bits. Variable-size
 * values call beginHeader, write their payload, then call finishHeader, which goes back and fills
 * in the payload length. Null inputs write nothing, or a zero-size header when writeEmpty is true.
 */
package app.parcel.write

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import binary.ClassMetadata
import com.huawei.secure.android.common.intent.SafeIntent
import io.realm.kotlin.internal.z1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.realmcJNI
import loading.LoaderOwner
import metadata.MetadataVersion
import names.ClassIdentifier
import schema.SignatureResolver
import securelog.SecureLog
import io.realm.kotlin.UpdatePolicy
import java.security.AccessController
import java.util.Calendar

object ParcelWriter {

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun writeParcelableList(parcel: Parcel, offset: Int, list: List<*>?, writeEmpty: Boolean) {
        // With writeEmpty, a null list writes a header of size 0 instead of being omitted.
        if (list == null) {
            if (writeEmpty) writeSmallHeader(parcel, offset, 0)
            return
        }
        val token = beginHeader(offset, parcel)
        val size = list.size
        parcel.writeInt(size)
        for (i in 0 until size) {
            // Each element is preceded by an int: 0 for null, otherwise the byte length of its
            // writeToParcel output. Non-null elements must be Parcelable or the cast throws.
            val element = list[i]
            if (element == null) {
                parcel.writeInt(0)
            } else {
                val pos = parcel.dataPosition()
                // A placeholder int that is overwritten below with end - start, once the element's
                // length is known.
                parcel.writeInt(1)
                val start = parcel.dataPosition()
                (element as Parcelable).writeToParcel(parcel, 0)
                val end = parcel.dataPosition()
                parcel.setDataPosition(pos)
                parcel.writeInt(end - start)
                parcel.setDataPosition(end)
            }
        }
        finishHeader(token, parcel)
    }
    @JvmStatic
    fun beginHeader(v: Int, p: Parcel): Int {
        // Setting the high 16 bits to all ones marks that the size is in the following int rather
        // than in the header. An offset above 0xFFFF would overlap those bits. For offset 3, the
        // header is 0xFFFF0003.
        p.writeInt(v or -0x10000)
        p.writeInt(0)
        // The returned position, just after the zero placeholder, is the token that finishHeader
        // expects.
        return p.dataPosition()
    }

    @JvmStatic
    fun finishHeader(v: Int, p: Parcel) {
        val u = p.dataPosition()
        // Goes back to the placeholder at token - 4, writes the payload length, then restores the
        // write position to the end. For example, if the token is 100 and writing ends at 112, the
        // stored length is 12.
        p.setDataPosition(v - 4)
        p.writeInt(u - v)
        p.setDataPosition(u)
    }

    @JvmStatic
    fun writeSmallHeader(p: Parcel, v: Int, u: Int) {
        // Packs the offset into the low 16 bits and the size into the high 16 bits; offset 3 with
        // size 4 gives 0x00040003.
        p.writeInt(v or (u shl 0x10))
    }
    @JvmStatic
    fun decodeHex(hex: String, padLeft: Boolean): ByteArray {
        // Odd-length input is padded with '0', on the left when padLeft is true. "abc" becomes
        // "0abc", giving bytes 0A BC, or becomes "abc0", giving AB C0. Empty input gives an empty
        // array.
        val paddedHex = if (hex.length % 2 == 0) hex else if (padLeft) "0$hex" else "${hex}0"
        val evenLength = if (paddedHex.length % 2 == 0) paddedHex.length else paddedHex.length - 1
        val result = ByteArray(if (paddedHex.length >= 2) paddedHex.length / 2 else paddedHex.length)
        val bytes = paddedHex.toByteArray()
        for (i in 0 until evenLength step 2) {
            // '0' to '9' map to 0 to 9, lowercase letters subtract 87 so 'a' is 10, and every
            // other character subtracts 55 so 'A' is 10. Non-hex characters are not rejected.
            val high = bytes[i].toInt().let { if (it >= 48 && it <= 57) it - 48 else if (it >= 97 && it <= 122) it - 87 else it - 55 }
            val low = bytes[i + 1].toInt().let { if (it >= 48 && it <= 57) it - 48 else if (it >= 97 && it <= 122) it - 87 else it - 55 }
            result[i / 2] = ((high shl 4) + low).toByte()
        }
        return result
    }

    @JvmStatic
    fun writeParcelableArray(parcel: Parcel, offset: Int, array: Array<Parcelable?>?, flags: Int) {
        // Unlike writeParcelableList, a null array writes nothing, and each element is written
        // with the caller's flags.
        if (array == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeInt(array.size)
        val size = array.size
        for (i in 0 until size) {
            val element = array[i]
            if (element == null) {
                parcel.writeInt(0)
            } else {
                val pos = parcel.dataPosition()
                parcel.writeInt(1)
                val start = parcel.dataPosition()
                element.writeToParcel(parcel, flags)
                val end = parcel.dataPosition()
                parcel.setDataPosition(pos)
                parcel.writeInt(end - start)
                parcel.setDataPosition(end)
            }
        }
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeIntegerObject(parcel: Parcel, offset: Int, value: Int?) {
        if (value != null) {
            writeSmallHeader(parcel, offset, 4)
            parcel.writeInt(value)
        }
    }

    @JvmStatic
    fun writeByteArray(parcel: Parcel, offset: Int, array: ByteArray?, writeEmpty: Boolean) {
        if (array == null) {
            if (writeEmpty) writeSmallHeader(parcel, offset, 0)
            return
        }
        val token = beginHeader(offset, parcel)
        parcel.writeByteArray(array)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun getDateTimeFields(calendar: Calendar?): IntArray {
        val cal = calendar ?: Calendar.getInstance()
        // Month is shifted to 1 to 12, and day of week to 0 to 6 with Sunday as 0. A null calendar
        // uses the current time.
        return intArrayOf(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND),
            cal.get(Calendar.DAY_OF_WEEK) - 1
        )
    }

    @JvmStatic
    fun updateObject(set: z1_2, element: Any?, updatePolicy: UpdatePolicy, cache: MutableMap<Any?, Any?>): Boolean {
        val result = set.I(element, updatePolicy, cache)
        set.e(set.f() + 1)
        return result
    }

    @JvmStatic
    fun clearSet(set: z1_2) {
        set.c().v()
        val pointer: NativePointer = set.a()
        // The cast throws for a NativePointer that is not a LongPointerWrapper.
        val ptr = (pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`()
        // initializes the interop class before the native call
        e0_2.a
        realmcJNI.realm_set_clear(ptr)
        set.e(set.f() + 1)
    }

    @JvmStatic
    fun writeIntegerList(parcel: Parcel, offset: Int, list: java.util.ArrayList<Int?>?) {
        if (list == null) return
        val token = beginHeader(offset, parcel)
        val size = list.size
        parcel.writeInt(size)
        // A null element throws a NullPointerException from !! after the header is already
        // written.
        for (i in 0 until size) parcel.writeInt(list[i]!!)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, offset: Int, bundle: Bundle?) {
        if (bundle == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeBundle(bundle)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeString(parcel: Parcel, offset: Int, str: String?, writeEmpty: Boolean) {
        if (str == null) {
            if (writeEmpty) writeSmallHeader(parcel, offset, 0)
            return
        }
        val token = beginHeader(offset, parcel)
        parcel.writeString(str)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun updateCollection(list: z1_2, item: Collection<Any?>, updatePolicy: UpdatePolicy, cache: MutableMap<Any?, Any?>): Boolean {
        list.c().v()
        val result = list.E(item, updatePolicy, cache)
        list.e(list.f() + 1)
        return result
    }

    @JvmStatic
    fun writeDoubleObject(parcel: Parcel, offset: Int, value: Double?) {
        if (value != null) {
            writeSmallHeader(parcel, offset, 8)
            parcel.writeDouble(value)
        }
    }

    @JvmStatic
    fun writeFloatObject(parcel: Parcel, offset: Int, value: Float?) {
        if (value != null) {
            writeSmallHeader(parcel, offset, 4)
            parcel.writeFloat(value)
        }
    }

    @JvmStatic
    fun writeBinder(parcel: Parcel, offset: Int, binder: IBinder?) {
        if (binder == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeStrongBinder(binder)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeIntArray(parcel: Parcel, offset: Int, array: IntArray?) {
        if (array == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeIntArray(array)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeArrayList(parcel: Parcel, offset: Int, list: java.util.ArrayList<*>?) {
        if (list == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeList(list)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeLongList(parcel: Parcel, list: List<Long>?, offset: Int) {
        if (list == null) return
        val token = beginHeader(offset, parcel)
        val size = list.size
        parcel.writeInt(size)
        for (i in 0 until size) parcel.writeLong(list[i])
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeLongObject(parcel: Parcel, offset: Int, value: Long?) {
        if (value != null) {
            writeSmallHeader(parcel, offset, 8)
            parcel.writeLong(value)
        }
    }

    @JvmStatic
    fun removeAllFrom(target: z1_2, source: Collection<*>): Boolean {
        var result = false
        for (element in source) {
            // Uses non-short-circuit or, so every element of source is passed to remove even after
            // one has returned true.
            result = result or target.remove(element)
        }
        return result
    }


    @JvmStatic
    fun updateAny(list: z1_2, item: Collection<Any?>, updatePolicy: UpdatePolicy, cache: MutableMap<Any?, Any?>): Boolean {
        var result = false
        for (obj in item) {
            if (list.I(obj, updatePolicy, cache)) result = true
        }
        return result
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, offset: Int, element: Parcelable?, flags: Int, writeEmpty: Boolean) {
        if (element == null) {
            if (writeEmpty) writeSmallHeader(parcel, offset, 0)
            return
        }
        val token = beginHeader(offset, parcel)
        element.writeToParcel(parcel, flags)
        finishHeader(token, parcel)
    }
    /**
     * Same argument order as writeLongList: parcel, list, offset.
     */
    @JvmStatic
    fun writeStringList(parcel: Parcel, list: List<String>?, offset: Int) {
        if (list == null) return
        val token = beginHeader(offset, parcel)
        parcel.writeStringList(list)
        finishHeader(token, parcel)
    }

    @JvmStatic
    fun writeBooleanObject(parcel: Parcel, offset: Int, value: Boolean?) {
        if (value != null) {
            writeSmallHeader(parcel, offset, 4)
            // A Boolean takes a full 4-byte int, 1 for true and 0 for false.
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    @JvmStatic
    fun findClassMetadata(resolver: SignatureResolver, classId: ClassIdentifier, metadataVersion: MetadataVersion): ClassMetadata? {
        // Null when findClassData finds nothing; a non-null b_3 that is not ClassMetadata throws
        // ClassCastException.
        return resolver.findClassData(classId, metadataVersion)?.b_3 as ClassMetadata?
    }

    @JvmStatic
    fun loadClassSafely(name: String): Class<*>? {
        return try {
            val loader = LoaderOwner::class.java.classLoader
            // A null class loader sends the lookup through AccessController.doPrivileged. Only
            // ClassNotFoundException becomes null; other exceptions propagate.
            if (loader != null) {
                loader.loadClass(name)
            } else {
                AccessController.doPrivileged(org.bouncycastle.util.d(name, 3)) as Class<*>?
            }
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun hasIntentBomb(intent: Intent?): Boolean {
        // Starts as true, so a null intent counts as a bomb.
        var bomb = true
        if (intent == null) {
            SecureLog.log("IntentUtils", "intent is null")
        } else if (intent is SafeIntent) {
            // initializes the logger class
            SecureLog.pattern
            if (!TextUtils.isEmpty("safe intent")) {
                Log.i("SecurityComp10300301: " + "IntentUtils", SecureLog.format("safe intent", false))
            }
            // A SafeIntent's own b() decides the result.
            bomb = intent.b()
        } else {
            try {
                // Reading any extra forces the extras to be unpacked, and a throw there leaves
                // bomb true.
                intent.getStringExtra("ANYTHING")
                bomb = false
            } catch (e: Throwable) {
                // extras that cannot be read count as a bomb
            }
        }
        if (bomb) SecureLog.log("IntentUtils", "hasIntentBomb")
        return bomb
    }
}
