package config

/**
 * The bytes of one watch setting (one config key of the FitCloud watch), as the watch reported them or
 * as the app built them to send. [kind] says how they are laid out: 0 drink water (9 bytes: on, interval,
 * start, end), 1 and 2 interval and sedentary reminders (7 bytes: flags, start, end, interval), 3 do not
 * disturb (6 bytes: all-day, period, start, end), others (notification bits, dial components, watch
 * settings) are read only as raw bytes. Times and intervals are minutes, two bytes high byte first.
 */
class ConfigBytes(val kind: Int, val payload: ByteArray?) {
    /** [flag] is kept as the sender gave it. */
    var flag: Boolean = false
        private set

    /** [length] is the number of bytes the setting has on the watch. */
    var length: Int = payload?.size ?: 0
        private set

    constructor(kind: Int, payload: ByteArray?, flag: Boolean) : this(kind, payload) {
        this.flag = flag
    }

    constructor(payload: ByteArray?, kind: Int) : this(kind, payload)

    constructor(kind: Int, length: Int, payload: ByteArray?) : this(kind, payload) {
        this.length = length
    }

    /** The switch bytes at the start of the payload (the whole payload). */
    val flags: ByteArray?
        get() = payload

    val startTime: Int
        get() = startMinutes()

    val endTime: Int
        get() = endMinutes()

    fun startMinutes(): Int = when (kind) {
        0 -> word(3)
        3 -> word(2)
        else -> word(1)
    }

    fun endMinutes(): Int = when (kind) {
        0 -> word(5)
        3 -> word(4)
        else -> word(3)
    }

    fun intervalMinutes(): Int = when (kind) {
        0 -> word(1)
        3 -> 0
        else -> word(5)
    }

    /** The two bytes at [offset], high byte first; 0 when the payload is shorter. */
    private fun word(offset: Int): Int {
        val bytes = payload ?: return 0
        if (bytes.size < offset + 2) return 0
        return (bytes[offset].toInt() and 0xFF shl 8) or (bytes[offset + 1].toInt() and 0xFF)
    }
}
