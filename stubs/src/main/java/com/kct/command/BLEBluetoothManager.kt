// Stand-in for the KCT watch SDK packet builder (com.kct.command, vendor, not served). The vendor's
// wire format is not available, so each command is packed in one plain stand-in format that the
// simulated watch understands: 0xBA, command id, payload length (2 bytes, big endian), then the
// arguments as UTF-8 text separated by ';'. Only the commands the app calls are here.
package com.kct.command

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BLEBluetoothManager {
    const val HEADER: Byte = 0xBA.toByte()
    /** The bind command's id, which the watch's answer repeats. */
    const val BIND: Byte = 0x02

    @JvmStatic
    fun pack(command: Int, vararg args: Any?): ByteArray {
        val payload = args.joinToString(";") { arg ->
            when (arg) {
                is Date -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(arg)
                is ByteArray -> arg.joinToString("") { "%02x".format(it) }
                else -> arg.toString()
            }
        }.toByteArray(Charsets.UTF_8)
        val out = ByteArray(4 + payload.size)
        out[0] = HEADER
        out[1] = command.toByte()
        out[2] = (payload.size shr 8).toByte()
        out[3] = payload.size.toByte()
        System.arraycopy(payload, 0, out, 4, payload.size)
        return out
    }

    @JvmStatic fun BLE_COMMAND_a2d_settime_pack(date: Date, is12Hour: Boolean) = pack(0x01, date, is12Hour)
    @JvmStatic fun BLE_COMMAND_a2d_setBindDevice_pack(phoneMac: Any?, deviceMac: String?) = pack(BIND.toInt(), phoneMac, deviceMac)
    @JvmStatic fun BLE_COMMAND_a2d_setUnBindDevice_pack() = pack(0x03)
    @JvmStatic fun BLE_COMMAND_a2d_findDevice_pack() = pack(0x04)
    @JvmStatic fun BLE_COMMAND_a2d_sendCommandData_pack(group: Int, command: Int, data: ByteArray?) = pack(0x05, group, command, data ?: ByteArray(0))
    @JvmStatic fun BLE_COMMAND_a2d_sendNotificationData_pack(type: Int, message: String?) = pack(0x06, type, message)
    @JvmStatic fun BLE_COMMAND_a2d_sendReset_pack() = pack(0x07)
    @JvmStatic fun BLE_COMMAND_a2d_setAlarmClock_pack(alarms: List<Map<String, Any>>) = pack(0x08, *alarms.toTypedArray())
    @JvmStatic fun BLE_COMMAND_a2d_setAutoHeartData_pack(map: Map<String, Any>) = pack(0x09, map)
    @JvmStatic fun BLE_COMMAND_a2d_setBodyTemperatureMonitoringConf_pack(vararg args: Any?) = pack(0x0A, *args)
    @JvmStatic fun BLE_COMMAND_a2d_setDisturb_pack(map: Map<String, Any>) = pack(0x0B, map)
    @JvmStatic fun BLE_COMMAND_a2d_setDrink_pack(map: Map<String, Any>) = pack(0x0C, map)
    @JvmStatic fun BLE_COMMAND_a2d_setGesture_pack(type: Int, enable: Boolean, hour24: Boolean) = pack(0x0D, type, enable, hour24)
    @JvmStatic fun BLE_COMMAND_a2d_setGoal_pack(steps: Int) = pack(0x0E, steps)
    @JvmStatic fun BLE_COMMAND_a2d_setMenstrualCycle(start: Date, cycle: Int, period: Int, cycle2: Int, remind: Boolean, time: Int) =
        pack(0x0F, start, cycle, period, cycle2, remind, time)
    @JvmStatic fun BLE_COMMAND_a2d_setSedentary_pack(map: Map<String, Any>) = pack(0x10, map)
    @JvmStatic fun BLE_COMMAND_a2d_setStepStride_pack(walking: Int, running: Int) = pack(0x11, walking, running)
    @JvmStatic fun BLE_COMMAND_a2d_setSystemData_pack(language: Int, is12Hour: Boolean) = pack(0x12, language, is12Hour)
    @JvmStatic fun BLE_COMMAND_a2d_setTakePhoto_pack(mode: Int) = pack(0x13, mode)
    @JvmStatic fun BLE_COMMAND_a2d_setUnit_pack(distanceUnit: Int, tempUnit: Int) = pack(0x14, distanceUnit, tempUnit)
    @JvmStatic fun BLE_COMMAND_a2d_synBodyTemperature_pack(day: String?) = pack(0x15, day)
    @JvmStatic fun BLE_COMMAND_a2d_synData_pack(type: Int, day: String?) = pack(0x16, type, day)
    @JvmStatic fun BLE_COMMAND_a2d_synRealData_pack(type: Int) = pack(0x17, type)
    @JvmStatic fun BLE_COMMAND_a2d_synWeatherData_pack(map: Map<String?, Any?>) = pack(0x18, map)
}

/** The app's listener for the watch's parsed answers: the command, whether the watch took it, and its data. */
interface IReceiveListener {
    fun onReceive(cmd: Byte, success: Boolean, data: Any?)
}

/**
 * Parses a frame from the watch (0xBA, flag, body length, sum, frame id; body: group, version, command, data length,
 * data; see stubs.FundoWatchFrames) and hands the command, whether the watch took it and the data to the app's
 * listener. The records of a sync come as the app's handlers read them: the hourly steps (0xA3: the day, a zero, 24
 * four-byte counts) as a list of maps of year, month, day, hour and step, for the hours with steps; the heart rate
 * (0xA4: 7-byte records, the time from year minus 2000 to second, then the rate) as a list of maps of date and heart;
 * the sleep (0xA2: the day, then per stage its mode, hour and minute) as the year, month, day and a list of maps of
 * sleepMode, sleepHour and sleepMinute; the current steps (0xAC: a four-byte count, then calories and distance as
 * floats) as a map of DATA_STEP, DATA_CALORIE and DATA_DISTANCE. Any other frame: its data, taken when it is 1.
 */
class KCTBluetoothCommand private constructor() {
    fun d2a_command_Parse(context: android.content.Context?, data: ByteArray?, listener: Any?) {
        if (data == null || data.size < 13 || data[0] != BLEBluetoothManager.HEADER || listener !is IReceiveListener) return
        val body = data.copyOfRange(13, minOf(data.size, 13 + (((data[11].toInt() and 0xff) shl 8) or (data[12].toInt() and 0xff))))
        val result: Any = when (data[10].toInt() and 0xff) {
            0xA3 -> if (body.size < 100) body else ArrayList((0 until 24).mapNotNull { hour ->
                java.nio.ByteBuffer.wrap(body, 4 + 4 * hour, 4).int.takeIf { it > 0 }?.let { step ->
                    hashMapOf<String, Any>("year" to 2000 + body[0], "month" to body[1].toInt(), "day" to body[2].toInt(), "hour" to hour, "step" to step)
                }
            })
            0xA4 -> ArrayList((0 until body.size / 7).mapNotNull { i ->
                (body[i * 7 + 6].toInt() and 0xff).takeIf { it != 0 && it != 255 }?.let { heart ->
                    hashMapOf<String, Any>("date" to time(body, i * 7), "heart" to heart)
                }
            })
            0xA2 -> if (body.size < 3) body else arrayOf<Any>(2000 + body[0], body[1].toInt(), body[2].toInt(), ArrayList((0 until (body.size - 3) / 3).map { i ->
                hashMapOf<String, Any>("sleepMode" to (body[3 + i * 3].toInt() and 0xff), "sleepHour" to body[4 + i * 3].toInt(), "sleepMinute" to body[5 + i * 3].toInt())
            }))
            0xAC -> if (body.size < 12) body else java.nio.ByteBuffer.wrap(body).let {
                hashMapOf<String, Any>("DATA_STEP" to it.int, "DATA_CALORIE" to it.float, "DATA_DISTANCE" to it.float)
            }
            else -> body
        }
        listener.onReceive(data[10], result !== body || body.contentEquals(byteArrayOf(1)), result)
    }

    /** The time of a record: year minus 2000, month, day, hour, minute, second. */
    private fun time(record: ByteArray, at: Int): java.util.Date = java.util.Calendar.getInstance().apply {
        clear()
        set(2000 + record[at], record[at + 1] - 1, record[at + 2].toInt(), record[at + 3].toInt(), record[at + 4].toInt(), record[at + 5].toInt())
    }.time

    companion object {
        private val INSTANCE = KCTBluetoothCommand()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
