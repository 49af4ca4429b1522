package app.firmware

import android.util.Log
import java.io.File
import java.io.IOException

/** Reads a downloaded firmware image for an upgrade. */
object FirmwareReader {

    /** The whole file at [path], or null when it is missing or cannot be read. */
    @JvmStatic
    fun read(path: String): ByteArray? {
        val file = File(path)
        if (!file.isFile) return null
        return try {
            file.readBytes()
        } catch (e: IOException) {
            Log.e("FirmwareReader", "cannot read $path", e)
            null
        }
    }
}
