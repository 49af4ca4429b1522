/*
 * Drives a body-composition measurement over BLE: one override writes a 20-byte start request and
 * another a stop request, both with 0x93 and 0x04 in the first two bytes and 0x01 or 0x02 as the
 * step byte. Device replies arrive in handler, which keeps only replies whose byte 1 is 0x04, then
 * routes them by step and detect state. A successful result comes as numbered packets that are
 * collected in packets until the last one arrives. Their payload bytes are then joined and parsed
 * into a BodyComponent for the listener. The start call has to run before replies come, or the
 * listener is still unset.
 */
package app.ble.command2

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.veepoo.protocol.a_2
import com.veepoo.protocol.listener.data.IBodyComponentDetectListener
import com.veepoo.protocol.model.datas.BodyComponent
import com.veepoo.protocol.model.datas.TimeData
import com.veepoo.protocol.model.enums.DetectState
import convert.ConvertHelper

//人体成分命令类
class BodyComponentCommand : a_2() {

    /**
     * Set by the start request; every callback in handler is skipped while it is null.
     */
    var listener: IBodyComponentDetectListener? = null
    /**
     * Raw success packets of the current multi-packet result, in sequence order, so index 0 holds
     * sequence 1.
     */
    private val packets = ArrayList<ByteArray>()

    /**
     * APP停止测量人体成分
     */
    override fun U(client: BluetoothClient?, mac: String?, response: BleWriteResponse?) {
        super.U(client, mac, response)
        // Bytes 3 to 19 stay zero; only the header and the stop step 0x02 are set.
        val command = ByteArray(20)
        command[0] = (0x93 and 0xff).toByte()
        command[1] = (0x04 and 0xff).toByte()
        command[2] = (0x02 and 0xff).toByte()
        super.send(command, client, mac, response)
    }

    /**
     * 测量人体成分
     */
    override fun a(
        client: BluetoothClient?,
        mac: String?,
        response: BleWriteResponse?,
        listener: IBodyComponentDetectListener?
    ) {
        super.a(client, mac, response, listener)
        // Stored before sending so that replies handled later reach this listener.
        this.listener = listener
        val command = ByteArray(20)
        command[0] = (0x93 and 0xff).toByte()
        command[1] = (0x04 and 0xff).toByte()
        command[2] = (0x01 and 0xff).toByte()
        super.send(command, client, mac, response)
    }

    override fun handler(data1: ByteArray) {
        super.handler(data1)
        ConvertHelper.byte2HexForShow(data1)
        // Bytes 1 and 2 are read next, so shorter replies are dropped.
        if (data1.size < 3) {
            return
        }
        val command = data1[1].toInt()
        if (command != 0x04) {
            return
        }
        val step = data1[2]
        when (step.toInt()) {
            //当前是请求测量体成分
            0x01 -> {
                // Byte 3 carries the detect state code.
                if (data1.size < 4) {
                    return
                }
                val ordinal = data1[3]
                val detectState = DetectState.code2State(ordinal)
                when (detectState) {
                    DetectState.SUCCESS -> { //测量数据成功处理
                        // Success packets also need bytes 4 and 5 for the current and the total
                        // packet number.
                        if (data1.size < 6) {
                            return
                        }
                        // Bytes are signed, so a value above 127 becomes negative and is rejected
                        // by the range check below.
                        val currentSeq = data1[4].toInt()//当前包序号
                        val totalSeq = data1[5].toInt()//总包数
                        // Sequence 1 starts a new result and drops any leftover packets, including
                        // those still held from a finished result.
                        if (currentSeq == 1) {//当前包序号为1
                            packets.clear()
                        }
                        // A packet is accepted only if it is exactly the next one expected; for a
                        // total of 3 the order must be 1, 2, 3, and a skipped or repeated number
                        // discards everything collected so far.
                        if (currentSeq < 1 || currentSeq > totalSeq || currentSeq != packets.size + 1) {
                            packets.clear()
                            return
                        }
                        packets.add(data1)
                        if (currentSeq == totalSeq) {//包序号与总包数相同
                            var bodyComponent: BodyComponent? = null
                            if (!packets.isEmpty()) {
                                // Each packet contributes bytes 6 to 19, so three packets give a
                                // 42-byte body; a packet shorter than 20 bytes leaves the rest of
                                // its slot zero.
                                val totalLen = packets.size * 14 //一个包14个数据
                                val dateBody = ByteArray(totalLen)
                                var index = 0
                                for (p in packets) {//循环包列表
                                    index.apply {
                                        p.forEachIndexed{ i, bd ->
                                            if (i >= 6 && i - 6 < 14) {
                                                // index here is the outer packet counter; for packet
                                                // index 1 and byte i = 10 the target is 1 * 14 + 4 =
                                                // 18.
                                                dateBody[index * 14 + i - 6] = bd
                                            }
                                        }
                                    }
                                    index++
                                }

                                // Parsing needs at least 30 body bytes, so at least three packets,
                                // and a first body byte of 0xA0; otherwise no result is reported.
                                if (dateBody.size >= 30 && dateBody[0] == 0xA0.toByte()) {
                                    // Fourteen two-byte values follow at body offsets 2 to 29,
                                    // each built by passing the odd-offset byte first and the
                                    // even-offset byte second to ConvertHelper.bytesToInt.
                                    val zathroposTemp = ConvertHelper.bytesToInt(
                                            dateBody[3], dateBody[2]
                                    )
                                    val waterRate = ConvertHelper.bytesToInt(
                                            dateBody[5], dateBody[4]
                                    )
                                    val fatRate = ConvertHelper.bytesToInt(
                                            dateBody[7], dateBody[6]
                                    )
                                    val muscleRate = ConvertHelper.bytesToInt(
                                            dateBody[9], dateBody[8]
                                    )
                                    val proteinRate = ConvertHelper.bytesToInt(
                                            dateBody[11], dateBody[10]
                                    )
                                    val boneRate = ConvertHelper.bytesToInt(
                                            dateBody[13], dateBody[12]
                                    )
                                    val subcutaneousFatRate = ConvertHelper.bytesToInt(
                                            dateBody[15], dateBody[14]
                                    )
                                    val visceralFatRate = ConvertHelper.bytesToInt(
                                            dateBody[17], dateBody[16]
                                    )
                                    val bmr = ConvertHelper.bytesToInt(
                                            dateBody[19], dateBody[18]
                                    )
                                    val bmi = ConvertHelper.bytesToInt(
                                            dateBody[21], dateBody[20]
                                    )
                                    val bloodFatRate = ConvertHelper.bytesToInt(
                                            dateBody[23], dateBody[22]
                                    )
                                    val bloodPressureHigh = ConvertHelper.bytesToInt(
                                            dateBody[25], dateBody[24]
                                    )
                                    val bloodPressureLow = ConvertHelper.bytesToInt(
                                            dateBody[27], dateBody[26]
                                    )
                                    val heartRate = ConvertHelper.bytesToInt(
                                            dateBody[29], dateBody[28]
                                    )
                                    bodyComponent = BodyComponent(
                                        zathroposTemp, waterRate, fatRate, muscleRate,
                                        proteinRate, boneRate, subcutaneousFatRate, visceralFatRate,
                                        bmr, bmi, bloodFatRate, bloodPressureHigh, bloodPressureLow, heartRate
                                    )
                                    // The result gets a fresh TimeData rather than a time read
                                    // from the packets.
                                    val temData = TimeData()
                                    bodyComponent.timeBean = temData
                                    bodyComponent.idType = 2
                                }
                            }
                            if (bodyComponent != null) {
                                // Every parsed result gets id -1 before it goes to the listener.
                                bodyComponent.id = -1
                                bodyComponent.idType = 2
                                if (listener != null) {
                                    listener!!.onDetectSuccess(bodyComponent)
                                }
                            }
                        }
                    }
                    DetectState.PROGRESS -> {
                        if (listener != null && data1.size >= 6) {
                            // For progress, bytes 4 and 5 are passed on unchanged as raw bytes.
                            listener!!.onDetecting(data1[4], data1[5])
                        }
                    }
                    // These three states end the measurement with a failure callback that carries
                    // the state; any other state is ignored.
                    DetectState.FAILED, DetectState.BUSY, DetectState.LOW_POWER -> if (listener != null) {
                        listener!!.onDetectFailed(detectState)
                    }
                    else -> {}
                }
            }
            //app 请求取消测量
            0x02 -> if (listener != null) {
                // Step 0x02 is the device's answer to the stop request.
                listener!!.onDetectStop()
            }
        }
    }

}
