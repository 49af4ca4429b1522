// Part of the device stand-ins: the simulated watch (SimulatedWatch) as a YC watch, on the app's own YC link (ble.BleManager
// with the app's copy of the YC SDK client, BleCommandSender): the watch's answers to the frames the app writes, built from
// the simulated watch's values (its steps, last night and heart rate also as history). The test side's link wiring hands
// each written frame here and the answers back to the app.
package stubs

import java.util.UUID

object YcWatchFrames {
    /** The YC watch's command characteristic (the app writes its frames here) and its notify characteristic (the answers). */
    @JvmField val WRITE: UUID = UUID(0L, 0x4C01)
    @JvmField val NOTIFY: UUID = UUID(0L, 0x4C02)

    /**
     * The watch's function table, in the short form (under 14 bytes) the client takes without reading its flags (the SDK's
     * unpacker of the full table is not known): step count, sleep, real-time data and heart rate.
     */
    private val functions = byteArrayOf(0x17)

    /**
     * The watch's answers to one frame the app wrote (the command's group and key, the frame's length low byte first, the
     * data, a CRC-16/MODBUS low byte first), each framed the same way: the device info (2/0: device id, firmware minor and
     * major version, battery state and level), the function table (2/1), the chip scheme (2/0x1B: 0), and to the
     * request for the sport's real-time data (3/9) the watch's current steps after its acknowledgement (6/0: steps,
     * distance in metres and calories in kcal, 16 bits each, low byte first; the watch's metres and kcal a step), to a history
     * request (group 5) the watch's history of that type ([history]). Any other command: its group and key with code 0
     * (taken). Empty for what is no whole frame.
     */
    @JvmStatic
    fun answer(frame: ByteArray): List<ByteArray> {
        if (frame.size < 6 || (frame[2].toInt() and 0xff) + ((frame[3].toInt() and 0xff) shl 8) != frame.size) return emptyList()
        SimulatedWatch.written.add(frame.clone())
        val group = frame[0].toInt() and 0xff
        val key = frame[1].toInt() and 0xff
        val version = SimulatedWatch.firmwareVersion.split(".").map { it.toIntOrNull() ?: 0 }
        return when {
            group == 2 && key == 0 -> listOf(frame(2, 0, byteArrayOf(1, 0, version.getOrElse(1) { 0 }.toByte(),
                version[0].toByte(), 0, SimulatedWatch.batteryLevel.toByte())))
            group == 2 && key == 1 -> listOf(frame(2, 1, functions))
            group == 2 && key == 0x1B -> listOf(frame(2, 0x1B, byteArrayOf(0)))
            group == 3 && key == 9 -> listOf(frame(3, 9, byteArrayOf(0)), frame(6, 0, shorts(SimulatedWatch.steps,
                (SimulatedWatch.steps * SimulatedWatch.metresPerStep).toInt(), (SimulatedWatch.steps * SimulatedWatch.kcalPerStep).toInt())))
            group == 5 -> listOf(frame(5, key, history(key)))
            else -> listOf(frame(group, key, byteArrayOf(0)))
        }
    }

    /**
     * The watch's history of the type asked (group 5, [key]), its records low byte first, times in epoch seconds: steps
     * (2: the current hour's start and end, then [SimulatedWatch.steps] with their distance in metres and calories in
     * kcal, 2 bytes each), last night (4: the night's length in bytes, its start at 23:00 and end, one deep and one light
     * stage, the deep and light totals in seconds; then the stages, light from 23:00 then deep, each its type (0xF2
     * light, 0xF1 deep), start and length in seconds, 3 bytes) and heart rate (6: the current five minutes' time and
     * [SimulatedWatch.heartRate]). Nothing of any other type.
     */
    private fun history(key: Int): ByteArray {
        val now = java.util.Calendar.getInstance().apply { set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        fun at(hour: Int, minute: Int, days: Int = 0) = (now.clone() as java.util.Calendar)
            .apply { add(java.util.Calendar.DATE, days); set(java.util.Calendar.HOUR_OF_DAY, hour); set(java.util.Calendar.MINUTE, minute) }.timeInMillis / 1000
        val steps = SimulatedWatch.steps
        return when (key) {
            2 -> {
                val hour = at(now.get(java.util.Calendar.HOUR_OF_DAY), 0)
                ints(4, hour, hour + 3600) + shorts(steps, (steps * SimulatedWatch.metresPerStep).toInt(), (steps * SimulatedWatch.kcalPerStep).toInt())
            }
            4 -> {
                val start = at(23, 0, -1)
                val light = SimulatedWatch.lightSleepMinutes * 60L
                val deep = SimulatedWatch.deepSleepMinutes * 60L
                shorts(18 + 16) + ints(4, start, start + light + deep) + shorts(1, 1, deep.toInt(), light.toInt()) +
                    byteArrayOf(0xF2.toByte()) + ints(4, start) + ints(3, light) + byteArrayOf(0xF1.toByte()) + ints(4, start + light) + ints(3, deep)
            }
            6 -> ints(4, at(now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE) / 5 * 5)) + byteArrayOf(SimulatedWatch.heartRate.toByte())
            else -> ByteArray(0)
        }
    }

    /** Each value in [size] bytes, low byte first. */
    private fun ints(size: Int, vararg values: Long) = ByteArray(values.size * size) { (values[it / size] shr (it % size * 8)).toByte() }

    private fun shorts(vararg values: Int) = ByteArray(values.size * 2) { (values[it / 2] shr (it % 2 * 8)).toByte() }

    /** A frame of [group] and [key] carrying [data], framed as the app frames its commands. */
    private fun frame(group: Int, key: Int, data: ByteArray): ByteArray {
        val out = byteArrayOf(group.toByte(), key.toByte(), (data.size + 6).toByte(), ((data.size + 6) shr 8).toByte()) + data
        var crc = 0xFFFF
        for (b in out) {
            crc = crc xor (b.toInt() and 0xff)
            repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
        }
        return out + byteArrayOf(crc.toByte(), (crc shr 8).toByte())
    }
}
