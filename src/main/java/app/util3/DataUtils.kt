/*
 * Static helpers grouped in one object with no state of their own. Some read values from JSON,
 * file paths and URLs, and one appends debug lines to a log file held by DriveClient. Two others
 * recursively turn plain values or v3_2 records into n_2 values, walking lists and maps by calling
 * themselves on each element. The file logger needs DriveClient's context, owner and log file set
 * beforehand; otherwise it only logs an error. Every call also logs the message to Logcat.
 */
package app.util3

import android.text.TextUtils
import android.util.Log
import app.bluetooth2.DriveClient
import app.core.BleHelper
import app.core.TaskHolder
import com.google.android.gms.internal.measurement.e
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.v3_2
import io.ktor.client.plugins.observer.wrapWithContent
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import org.json.JSONException
import org.json.JSONObject

object DataUtils {

    @JvmStatic
    @Throws(JSONException::class)
    fun parseBinDatFiles(json: JSONObject, key: String): TaskHolder? {
        // A missing key yields null. A key whose value is not an object throws JSONException, and
        // a missing bin_file or dat_file leaves that path null.
        if (json.has(key)) {
            val taskHolder: TaskHolder = TaskHolder(29, false)
            val binDatObject: JSONObject = json.getJSONObject(key)
            taskHolder.primaryFilePath =
                if (binDatObject.has("bin_file")) binDatObject.getString("bin_file") else null
            taskHolder.secondaryFilePath =
                if (binDatObject.has("dat_file")) binDatObject.getString("dat_file") else null
            return taskHolder
        }
        return null
    }

    @JvmStatic
    fun logToFile(message: String) {
        // File logging happens only when BleHelper.isDebuggable is true; the Logcat line at the
        // end runs either way.
        if (BleHelper.isDebuggable) {
            val logFile: File? = DriveClient.logFile
            if (DriveClient.context == null || DriveClient.owner == null || logFile == null || !logFile.exists()) {
                Log.e("LogToFileUtils", "Initialization failure !!!")
            } else {
                val stackTraceElements: Array<StackTraceElement>? = Thread.currentThread().getStackTrace()
                var time: String? = null
                if (stackTraceElements != null) {
                    // The first frame that is not native, not in Thread and not in the owner's
                    // class sets the tag to its file name and stamps the time. If none matches,
                    // time stays null and the line starts with "null - ".
                    for (stackTraceElement: StackTraceElement in stackTraceElements) {
                        if (!stackTraceElement.isNativeMethod() && stackTraceElement.className != Thread::class.java.name && stackTraceElement.className != DriveClient.owner!!::class.java.name) {
                            DriveClient.tag = stackTraceElement.fileName
                            time = "[" + DriveClient.dateFormat.format(Date()) + "]"
                            break
                        }
                    }
                }
                val content = "$time - $message"
                try {
                    // The file is opened in append mode on each call. use closes the writer even
                    // if a write throws, and a failure is only logged.
                    BufferedWriter(FileWriter(logFile, true)).use { writer ->
                        writer.write(content)
                        writer.write("\r\n")
                        writer.flush()
                    }
                } catch (e: Exception) {
                    Log.e(DriveClient.tag, "Write failure !!! $e")
                }
            }
        }
        Log.e("yc-ble", message)
    }

    /**
     * The class a contextual descriptor was made for, looked up through nullable wrappers. Any other
     * descriptor yields null.
     */
    @JvmStatic
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun getDescriptorFrom(target: SerialDescriptor): KClass<*>? {
        return target.capturedKClass
    }

    @JvmStatic
    fun imageMimeType(path: String?): String {
        try {
            // The type is whatever follows the last dot of the file name, with its case kept:
            // "a/photo.PNG" gives "image/PNG", and a name with no dot gives the whole name, as in
            // "image/photo". Empty or null paths fall back to JPEG.
            if (!TextUtils.isEmpty(path)) {
                val name: String = File(path!!).name
                return "image/" + name.substring(name.lastIndexOf(".") + 1)
            }
        } catch (ex: Exception) {
            // falls back to JPEG below
        }
        return "image/jpeg"
    }

    @JvmStatic
    fun imageExtension(path: String?): String {
        try {
            val index: Int = path!!.lastIndexOf(".")
            // The dot must come after the first character of the whole path, so ".png" alone falls
            // back. The match is case-sensitive, so ".Png" also gives ".png". A null path throws
            // inside the try and falls back too.
            if (index > 0) {
                val mineType: String = path.substring(index)
                return when (mineType) {
                    ".png", ".PNG", ".jpg", ".JPG", ".jpeg", ".JPEG", ".WEBP", ".bmp", ".BMP", ".webp", ".gif", ".GIF" -> mineType
                    else -> ".png"
                }
            }
        } catch (ex: Exception) {
            // falls back to PNG below
        }
        return ".png"
    }

    @JvmStatic
    fun isContentUri(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        return url!!.startsWith("content://")
    }

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        // Any string starting with http passes, https included, without checking what follows.
        return !TextUtils.isEmpty(url) && (url!!.startsWith("http") || url.startsWith("https"))
    }

    @JvmStatic
    @OptIn(io.ktor.util.InternalAPI::class)
    fun wrapObservedResponse(
        response: io.ktor.client.call.HttpClientCall,
        content: io.ktor.utils.io.ByteReadChannel
    ): io.ktor.client.call.HttpClientCall {
        // The wrapped call shares the client, request and response of the original and reads its
        // body from content.
        return response.wrapWithContent(content)
    }

    @JvmStatic
    fun convertEntity(value: v3_2?): n_2 {
        if (value == null) {
            return n_2.d0
        }
        val typeCode: Int = value.x()
        // The switch uses the type code minus one, so code 2 takes the first branch and code 5 the
        // list branch. Code 1, codes 6 and above, and anything lower all throw.
        when (typeCode - 1) {
            1 -> {
                // Each scalar branch checks its presence flag first. A missing value gives n_2.k0
                // here and a null argument in the next two branches.
                return if (value.r()) {
                    q_2(value.s())
                } else {
                    n_2.k0
                }
            }

            2 -> {
                return if (value.v()) {
                    com.google.android.gms.internal.measurement.g(value.w())
                } else {
                    com.google.android.gms.internal.measurement.g(null)
                }
            }

            3 -> {
                return if (value.t()) {
                    e(value.u())
                } else {
                    e(null)
                }
            }

            4 -> {
                val entries: List<v3_2> = value.p()
                val result: ArrayList<n_2> = ArrayList()
                // Each child is converted by this same method, so nested lists recurse to any
                // depth.
                for (entry in entries) {
                    result.add(convertEntity(entry))
                }
                return o_2(value.q(), result)
            }

            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    @JvmStatic
    fun toProtoValue(value: Any?): n_2 {
        // Null maps to n_2.e0, unlike a null record in convertEntity, which maps to n_2.d0.
        if (value == null) {
            return n_2.e0
        } else if (value is String) {
            return q_2(value)
        } else if (value is Double) {
            return com.google.android.gms.internal.measurement.g(value)
        } else if (value is Long) {
            // Long and Int are widened to Double, so a Long beyond 2^53 can lose precision. Other
            // number types, such as Float, fall through to the exception.
            return com.google.android.gms.internal.measurement.g(value.toDouble())
        } else if (value is Int) {
            return com.google.android.gms.internal.measurement.g(value.toDouble())
        } else if (value is Boolean) {
            return e(value)
        } else if (value is MutableMap<*, *>) {
            val builder: k_2 = k_2()
            val map: MutableMap<Any?, Any?> = value as MutableMap<Any?, Any?>
            for (key: Any? in map.keys) {
                // The value is converted before the key check, so an unconvertible value under a
                // null key still throws. Entries with null keys are then dropped, and other keys
                // are stored by their string form, so the Int key 7 becomes "7".
                val protoVal: n_2 = toProtoValue(map.get(key))
                if (key != null) {
                    builder.g(
                        (if (key is String) key else key.toString()),
                        protoVal
                    )
                }
            }
            return builder
        } else if (value is MutableList<*>) {
            val listBuilder: com.google.android.gms.internal.measurement.d =
                com.google.android.gms.internal.measurement.d()
            val list: MutableList<Any?> = value as MutableList<Any?>
            for (item: Any? in list) {
                val protoVal: n_2 = toProtoValue(item)
                listBuilder.r(listBuilder.o(), protoVal)
            }
            return listBuilder
        } else {
            throw IllegalArgumentException("Invalid value type")
        }
    }
}
