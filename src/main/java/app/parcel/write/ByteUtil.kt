/*
 * Frames byte messages over a QueueHolder and reads them back, decodes little- or big-endian
 * integers from byte arrays, maps status codes to text, logs with the caller's class, method and
 * line as a prefix, builds a declaration's JVM internal name, and extracts the host from an
 * http(s) URL. The object has no fields, so no state is shared between calls. writeFrame and
 * readFrame are the sender and receiver of one frame layout: byte 16 followed by 2 starts a frame,
 * and byte 16 followed by 3 ends it. Inside the frame a data byte of 16 is doubled, and an XOR
 * checksum of the unescaped data follows the end marker. logError and logVerbose both depend on
 * getCallerInfo reading a fixed stack depth.
 */
package app.parcel.write

import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import declarations.ClassDeclaration
import jvmnames.InternalNames
import mapping.JavaClassMapping
import resolution.DeclarationNames
import schema.QueueHolder
import typeconfig.TypeMappingConfig
import typemapping.TypeMappings
import urllog.UrlLog
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteUtil {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null closeable is ignored; an IOException from close is logged and not rethrown.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("IOUtil", "closeSecure IOException")
            }
        }
    }

    @JvmStatic
    fun writeFrame(sp: QueueHolder, size: Int, data: ByteArray) {
        // Sizes the buffer for the worst case, where every data byte is 16 and gets doubled (2 *
        // size), plus 2 start bytes, 2 end bytes, the checksum and its possible escape (6). For
        // size 800 that is 1606 bytes; below 747 the 1500 floor applies.
        val output = ByteArray(maxOf(1500, 2 * size + 6))
        var checksum: Byte = 0
        output[0] = 16
        output[1] = 2
        var inputIdx = 0
        var outputIdx = 2
        var remaining = size
        while (remaining-- != 0) {
            val byte = data[inputIdx++]
            output[outputIdx++] = byte
            // The checksum covers only the original data bytes, never the inserted escape bytes.
            checksum = (checksum.toInt() xor byte.toInt()).toByte()
            if (byte.toInt() == 16) {
                output[outputIdx++] = 16
            }
        }
        output[outputIdx++] = 16
        output[outputIdx++] = 3
        output[outputIdx++] = checksum
        if (checksum.toInt() == 16) {
            output[outputIdx++] = 16
        }
        // Only the first outputIdx bytes are meaningful; the rest of the buffer stays zero.
        sp.sendMessage2(outputIdx, output)
    }

    @JvmStatic
    fun readFrame(sp: QueueHolder, bufferSize: Int, buffer: ByteArray, timeout: Int): Int {
        // Skips input until the byte pair 16, 2. A null from receiveBytes here yields -0x3ea,
        // while a null after the start marker yields -1. Only the first byte of each received
        // array is used.
        do {
            var hdr = sp.receiveBytes(timeout) ?: return -0x3ea
            if (hdr[0].toInt() == 16) {
                hdr = sp.receiveBytes(timeout) ?: return -0x3ea
                if (hdr[0].toInt() == 2) break
            }
        } while (true)
        var bytesRead = 0
        var checksum: Byte = 0
        while (true) {
            var hdr = sp.receiveBytes(timeout) ?: return -1
            var value = hdr[0]
            if (value.toInt() == 16) {
                hdr = sp.receiveBytes(timeout) ?: return -1
                value = hdr[0]
                // After 16, 3 the next byte is the checksum, which is itself doubled when it
                // equals 16.
                if (value.toInt() == 3) {
                    hdr = sp.receiveBytes(timeout) ?: return -1
                    value = hdr[0]
                    if (value.toInt() == 16) {
                        val escaped = sp.receiveBytes(timeout) ?: return -1
                        value = escaped[0]
                        if (value.toInt() != 16) {
                            return -1004
                        }
                    }
                    return if (value == checksum) bytesRead else -1005
                }
                // A 16 followed by anything other than 3 or another 16 is rejected with -1004; a
                // doubled 16 falls through and is stored as one data byte.
                if (value.toInt() != 16) return -1004
            }
            // Returns -1006 as soon as more than bufferSize data bytes arrive, before writing past
            // the buffer.
            if (bytesRead >= bufferSize) return -1006
            checksum = (checksum.toInt() xor value.toInt()).toByte()
            buffer[bytesRead++] = value
        }
    }

    @JvmStatic
    fun getErrorMessage(errorCode: Int): String {
        // Codes outside 258 to 262 still produce text, with the number embedded.
        return when (errorCode) {
            258 -> "INVALID STATE"
            259 -> "NOT SUPPORTED"
            260 -> "DATA SIZE EXCEEDS LIMIT"
            261 -> "INVALID CRC ERROR"
            262 -> "OPERATION FAILED"
            else -> "UNKNOWN ($errorCode)"
        }
    }

    @JvmStatic
    fun logError(obj: Serializable?) {
        // Kotlin's toString on a null reference gives "null", so a null obj is logged as that
        // word.
        Log.e("RootBeer", getCallerInfo() + obj.toString())
        Log.e("QLog", getCallerInfo() + obj.toString())
    }

    @JvmStatic
    fun getCallerInfo(): String {
        val stack = Throwable().stackTrace
        // Index 0 is this method and index 1 is the logging helper that called it, so index 2 is
        // that helper's caller. A direct caller of getCallerInfo gets its own caller reported
        // instead.
        val methodName = stack[2].methodName
        val className = stack[2].className
        val line = stack[2].lineNumber
        val simpleName = className.substring(className.lastIndexOf('.') + 1)
        return "$simpleName: $methodName() [$line] - "
    }

    @JvmStatic
    fun internalNameOf(classDescriptor: ClassDeclaration, parameterName: String): String {
        // initializes the mapping class before it is used
        JavaClassMapping.tag
        val unsafeName = DeclarationNames.fqNameOf(classDescriptor).toUnsafe()
        // When JavaClassMapping has a class id for the fully qualified name, its internal name is
        // used; otherwise the name comes from TypeMappings with the default config. The parameter
        // name is then appended after a dot.
        val classId = JavaClassMapping.findClassId(unsafeName)
        val baseName = if (classId != null) InternalNames.fromClassId(classId) else TypeMappings.internalName(classDescriptor, TypeMappingConfig.DEFAULT)
        return "$baseName.$parameterName"
    }

    @JvmStatic
    fun readInt(offset: Int, byteOrder: Int, data: ByteArray?): Int {
        // Returns 0 when fewer than 4 bytes remain after offset, so a short array cannot be told
        // apart from a stored zero.
        if (data == null || data.size - offset < 4) return 0
        // byteOrder 0 reads little-endian and any other value reads big-endian. For bytes 01 02 03
        // 04, order 0 gives 0x04030201 and order 1 gives 0x01020304. The top byte needs no mask
        // because shl 24 pushes its sign-extended bits out.
        return if (byteOrder == 0) {
            val b3 = data[offset + 3].toInt() shl 24
            val b2 = (data[offset + 2].toInt() shl 0x10) and 0xFF0000
            val b1 = (data[offset + 1].toInt() shl 8) and 0xFF00
            val b0 = data[offset].toInt() and 0xFF
            b3 or b2 or b1 or b0
        } else {
            val b3 = data[offset].toInt() shl 24
            val b2 = (data[offset + 1].toInt() shl 0x10) and 0xFF0000
            val b1 = (data[offset + 2].toInt() shl 8) and 0xFF00
            val b0 = data[offset + 3].toInt() and 0xFF
            b3 or b2 or b1 or b0
        }
    }

    @JvmStatic
    fun readLong(offset: Int, data: ByteArray?): Long {
        if (data == null || data.size - offset < 8) return 0L
        val buffer = ByteBuffer.wrap(data)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // An absolute getLong, read little-endian, and 0 when fewer than 8 bytes remain.
        return buffer.getLong(offset)
    }

    @JvmStatic
    fun readShort(offset: Int, data: ByteArray?): Short {
        if (data == null) return 0.toShort()
        val avail = data.size - offset
        if (avail < 1) return 0.toShort()
        // Two bytes are read little-endian, so bytes 34 12 give 0x1234. When only one byte
        // remains, it is returned unsigned.
        if (avail >= 2) {
            val hi = (data[offset + 1].toInt() shl 8) and 0xFF00
            val lo = data[offset].toInt() and 0xFF
            return ((hi or lo) and 0xFFFF).toShort()
        }
        return (data[offset].toInt() and 0xFF).toShort()
    }

    @JvmStatic
    fun logVerbose(message: String) {
        Log.v("RootBeer", getCallerInfo() + message)
    }

    @JvmStatic
    fun getHostFromUrl(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            // initializes the logger class
            UrlLog.pattern
            // The literal is non-empty, so this message is always logged. An empty or null url is
            // then returned unchanged.
            if (!TextUtils.isEmpty("url is null")) {
                Log.i("UriUtil", UrlLog.format("url is null"))
            }
            return url
        }
        return try {
            // Anything other than an http or https URL returns an empty string, not null.
            if (!URLUtil.isNetworkUrl(url)) {
                UrlLog.log("UriUtil", "url don't starts with http or https")
                return ""
            }
            val encodedUrl = url!!.replace(Regex("[\\\\#]"), "/")
            val host = URL(encodedUrl).host
            host
        } catch (e: MalformedURLException) {
            UrlLog.log("UriUtil", "getHostByURI error  MalformedURLException : ${e.message}")
            ""
        }
    }
}
