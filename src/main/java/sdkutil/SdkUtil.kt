package sdkutil

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.io.File
import java.security.MessageDigest

object SdkFileUtil {
    /** Writes [bytes] to the file at [path], making its folder first. */
    @JvmStatic
    fun writeBytes(path: String, bytes: ByteArray) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    /** The MD5 of the file's content as 32 lower-case hex digits. */
    @JvmStatic
    fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }
}

object SdkPrefs {
    @JvmStatic
    fun putLong(key: String, value: Long) {
        SharedPrefsUtils.putValue(value, key)
    }
}
