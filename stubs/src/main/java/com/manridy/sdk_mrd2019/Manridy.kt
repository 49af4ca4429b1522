// Stand-in for the Manridy MRD2019 watch SDK (com.manridy.sdk_mrd2019, vendor, not served). The
// vendor's wire format is not available, so commands are packed in one plain stand-in format:
// 0xFC, command id, argument count, then each argument as a 4-byte big-endian int, padded with
// zeros to a 20-byte packet (the app reads bytes 6 to 8 of every command it sends). MrdRead parses
// the simulated watch's answers in the same format: the command id, then "key=value" UTF-8 pairs
// separated by ';', turned into the JSON the app reads.
package com.manridy.sdk_mrd2019

import android.content.Context
import com.manridy.sdk_mrd2019.bean.send.MrdUserInfo
import com.manridy.sdk_mrd2019.bean.send.SystemEnum
import com.manridy.sdk_mrd2019.read.MrdReadEnum
import com.manridy.sdk_mrd2019.read.MrdReadRequest
import org.json.JSONObject

object Manridy {
    var context: Context? = null
        private set
    private val send = MrdSend()
    private val read = MrdRead()

    @JvmStatic fun init(context: Context) { this.context = context.applicationContext ?: context }
    @JvmStatic fun getMrdSend(): MrdSend = send
    @JvmStatic fun getMrdRead(): MrdRead = read
}

/** One packet to write to the watch. */
class MrdSendRequest(val datas: ByteArray)

class MrdSend {
    private fun pack(command: Int, vararg args: Int): MrdSendRequest {
        val out = java.nio.ByteBuffer.allocate(maxOf(20, 3 + 4 * args.size))
        out.put(0xFC.toByte()).put(command.toByte()).put(args.size.toByte())
        args.forEach { out.putInt(it) }
        return MrdSendRequest(out.array())
    }

    fun getSystem(type: SystemEnum) = pack(0x01, type.ordinal)
    fun getlanguage() = pack(0x02)
    fun setlanguage(index: Int) = pack(0x03, index)
    fun findDevice(type: Int) = pack(0x04, type)
    fun setCameraViewOnOff(onOff: Int) = pack(0x05, onOff)
    fun setUnit(unit: Int, tempUnit: Int) = pack(0x06, unit, tempUnit)
    fun setHourSelect(status: Int) = pack(0x07, status)
    fun setHrTest(type: Int) = pack(0x08, type)
    fun setTimingHrTest(onOff: Boolean, interval: Int) = pack(0x09, if (onOff) 1 else 0, interval)
    fun setTimingTempTest(onOff: Boolean, interval: Int) = pack(0x0A, if (onOff) 1 else 0, interval)
    val timingHrTest: MrdSendRequest get() = pack(0x0B)
    val timingTempTest: MrdSendRequest get() = pack(0x0C)
    val sportTarget: MrdSendRequest get() = pack(0x0D)
    fun setUserInfo(info: MrdUserInfo) = pack(0x0E, info.height, info.weight, info.sex, info.age, info.walk, info.run)
    fun getStep(type: Int) = pack(0x10, type)
    fun getStepHistoryData() = pack(0x11)
    fun getSleep(type: Int) = pack(0x12, type)
    fun getHrData(type: Int) = pack(0x13, type)
    fun getBpData(type: Int) = pack(0x14, type)
    fun getBoData(type: Int) = pack(0x15, type)
    fun getTempData(type: Int) = pack(0x16, type)
    fun getHRVHistory(type: Int) = pack(0x17, type)
}

class MrdRead {
    /** Answers start with 0xFD, the enum ordinal, then the key=value text. Anything else is Failure. */
    fun read(bytes: ByteArray?): MrdReadRequest {
        if (bytes == null || bytes.size < 2 || bytes[0] != 0xFD.toByte()) {
            return MrdReadRequest(MrdReadEnum.Failure, 0, "")
        }
        val kind = MrdReadEnum.values().getOrNull(bytes[1].toInt() and 0xff)
            ?: return MrdReadRequest(MrdReadEnum.Failure, 0, "")
        val json = JSONObject()
        String(bytes, 2, bytes.size - 2, Charsets.UTF_8).split(';').filter { '=' in it }.forEach {
            val (k, v) = it.split('=', limit = 2)
            json.put(k, v.toIntOrNull() ?: v)
        }
        return MrdReadRequest(kind, 1, json.toString())
    }
}
