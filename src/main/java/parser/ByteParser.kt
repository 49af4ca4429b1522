package parser

/** Reads the simple answers of the watch that BleWatchManager logs. */
object ByteParser {
    /** The walking and running stride lengths (command 91, bytes 1 and 2). */
    @JvmStatic
    fun parseStrides(data: ByteArray): IntArray =
        intArrayOf(data[1].toInt() and 0xff, data[2].toInt() and 0xff)

    /** The heart-rate history answer as hex, for the log. */
    @JvmStatic
    fun formatHeartRateHistory(data: ByteArray): String = toHex(data)

    /** The live sport answer as hex, for the log. */
    @JvmStatic
    fun formatRealtimeSport(data: ByteArray): String = toHex(data)

    private fun toHex(data: ByteArray): String = bleutils.ByteHexUtils.toHexString(data)
}
