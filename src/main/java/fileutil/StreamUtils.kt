package fileutil

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/** Reading a stream to text and closing streams quietly. */
object StreamUtils {
    /** The rest of [input] as UTF-8 text. */
    @JvmStatic
    fun streamToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable]; a failure is logged with [message] rather than thrown. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("StreamUtils", message, e)
        }
    }
}
