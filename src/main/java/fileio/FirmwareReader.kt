package fileio

import java.io.File

/** A firmware file read whole. */
object FirmwareReader {
    @JvmStatic
    fun readBytes(path: String): ByteArray = File(path).readBytes()
}
