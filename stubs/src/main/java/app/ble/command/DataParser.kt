// Stand-in for the YC watch SDK's data unpacker internals that BleCommandSender (the SDK's client copy) calls; no served package has them under this name.
// The answers a connect and its sync read are unpacked (a command's code, the device info, the step, sleep and heart-rate history);
// the others are not known and throw.
package app.ble.command

object DataParser {
    /** The list the SDK's client reads before it handles a reply. */
    @JvmField
    val sharedList: java.util.ArrayList<Any?> = java.util.ArrayList()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("YC watch SDK data unpacking is not part of this build")

    @JvmStatic fun applyFunctionFlags(data: ByteArray?): Unit = unsupported()

    /** A command's answer: its first byte is the code (0 taken). */
    @JvmStatic fun parseCodeResponse(data: ByteArray?): java.util.HashMap<String, Any>? =
        hashMapOf("code" to (data?.firstOrNull()?.toInt() ?: 1))
    @JvmStatic fun parseTransferResponse(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseFileStatus(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    /** The device info (512): device id (2 bytes, low first), firmware minor and major version, battery state and level. */
    @JvmStatic fun parseDataType512(data: ByteArray?): java.util.HashMap<String, Any>? {
        val d = data!!.map { it.toInt() and 0xff }
        val info = hashMapOf<String, Any>("deviceId" to d[0] + (d[1] shl 8), "deviceVersion" to "${d[3]}.${d[2]}",
            "deviceBatteryState" to d[4], "deviceBatteryValue" to d[5])
        return hashMapOf("code" to 0, "dataType" to 512, "data" to info)
    }
    /**
     * A history answer (group 5) of [dataType], as the SDK's result map: code, dataType and data, the list of its records
     * (times in epoch seconds, as the app reads them; numbers low byte first): steps 0x0502 (start and end, 4 bytes each;
     * steps, distance in m and calories in kcal, 2 bytes each), sleep 0x0504 (per night: its length in bytes (2), start
     * and end (4 each), deep and light stage counts and deep and light totals in seconds (2 each), then per stage its type
     * (0xF1 deep, 0xF2 light), start (4) and length in seconds (3)), heart rate 0x0506 (time, 4; value, 1). A history
     * the watch holds nothing of is an empty list; other layouts are not known.
     */
    @JvmStatic fun parseHistory(dataType: Int, data: ByteArray): java.util.HashMap<String, Any> {
        val d = data.map { it.toInt() and 0xff }
        fun num(at: Int, size: Int): Long = (0 until size).fold(0L) { sum, i -> sum or (d[at + i].toLong() shl (8 * i)) }
        val records = java.util.ArrayList<java.util.HashMap<String, Any>>()
        var at = 0
        while (at < d.size) {
            when (dataType) {
                0x0502 -> records.add(hashMapOf("sportStartTime" to num(at, 4), "sportEndTime" to num(at + 4, 4),
                    "sportStep" to num(at + 8, 2).toInt(), "sportDistance" to num(at + 10, 2).toInt(),
                    "sportCalorie" to num(at + 12, 2).toInt())).also { at += 14 }
                0x0504 -> {
                    val end = at + num(at, 2).toInt()
                    val stages = java.util.ArrayList<java.util.HashMap<String, Any>>()
                    var stage = at + 18
                    while (stage < end) {
                        stages.add(hashMapOf("sleepType" to d[stage], "sleepStartTime" to num(stage + 1, 4), "sleepLen" to num(stage + 5, 3).toInt()))
                        stage += 8
                    }
                    records.add(hashMapOf("startTime" to num(at + 2, 4), "endTime" to num(at + 6, 4),
                        "deepSleepCount" to num(at + 10, 2).toInt(), "lightSleepCount" to num(at + 12, 2).toInt(),
                        "deepSleepTotal" to num(at + 14, 2).toInt(), "lightSleepTotal" to num(at + 16, 2).toInt(), "sleepData" to stages))
                    at = end
                }
                0x0506 -> records.add(hashMapOf("heartStartTime" to num(at, 4), "heartValue" to d[at + 4])).also { at += 5 }
                else -> unsupported()
            }
        }
        return hashMapOf("code" to 0, "dataType" to dataType, "data" to records)
    }
    @JvmStatic fun parseDataType519(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType521(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType523(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType524(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType525(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType526(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType527(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType529(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType530(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType531(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType533(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType535(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType536(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType544(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType545(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
    @JvmStatic fun parseDataType547(data: ByteArray?): java.util.HashMap<String, Any>? = unsupported()
}
