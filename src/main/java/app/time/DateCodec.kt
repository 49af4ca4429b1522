package app.time

import java.util.Calendar

/** The watch's 4-byte times in the sync headers and sport records. */
object DateCodec {
    /**
     * The time at [offset] of [buffer], read as a big-endian 32-bit packed date: 6 bits years since
     * 2000, 4 bits month (1–12), 5 bits day, 5 bits hour, 6 bits minute, 6 bits second, set on
     * [calendar] (its zone is the one used). Returns epoch milliseconds.
     */
    @JvmStatic
    fun readTimestamp(buffer: ByteArray, offset: Int, calendar: Calendar): Long {
        var packed = 0L
        for (i in 0 until 4) packed = (packed shl 8) or (buffer[offset + i].toLong() and 0xff)
        calendar.clear()
        calendar.set(
            2000 + ((packed shr 26) and 0x3f).toInt(),
            ((packed shr 22) and 0x0f).toInt() - 1,
            ((packed shr 17) and 0x1f).toInt(),
            ((packed shr 12) and 0x1f).toInt(),
            ((packed shr 6) and 0x3f).toInt(),
            (packed and 0x3f).toInt()
        )
        return calendar.timeInMillis
    }
}
