/*
 * Controls a magnetic therapy device over BLE. One override writes an open or set request carrying
 * type flag, offset and level, another a close request for a type; both start with 0x8f and 0x06
 * and use 0x01 or 0x02 as operation. Replies pass through handler, which picks a listener callback
 * from the operation and sub-state bytes and builds the MagneticTherapy with parseTherapy.
 */
package app.ble.command2

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.veepoo.protocol.a_2
import com.veepoo.protocol.listener.base.IListener
import com.veepoo.protocol.listener.data.IMagneticTherapyListener
import com.veepoo.protocol.model.datas.MagneticTherapy
import com.veepoo.protocol.model.enums.MagneticTherapyAckState
import com.veepoo.protocol.model.enums.MagneticTherapyType
import convert.ConvertHelper

//设置磁疗设备类
class MagneticTherapyCommand : a_2() {
    var listener: IMagneticTherapyListener? = null
    override fun a(
        client: BluetoothClient,
        mac: String,
        response: BleWriteResponse?,
        magneticTherapy: MagneticTherapy,
        offset: Int,
        listener: IMagneticTherapyListener
    ) {
        super.a(client, mac, response, magneticTherapy, offset, listener)
        this.listener = listener
        val command = ByteArray(20)
        command[0] = (0x8f and 0xff).toByte()
        command[1] = (0x06 and 0xff).toByte()
        command[2] = (0x01 and 0xff).toByte()
        command[3] = magneticTherapy.type.flag
        // Only the low byte of offset and of level is sent, so an offset of 300 goes out as 44.
        command[4] = (offset and 0xff).toByte()
        command[5] = (magneticTherapy.level and 0xff).toByte()
        ConvertHelper.byte2HexForShow(command)
        send(command, client, mac, response)
    }

    override fun a(
        client: BluetoothClient,
        mac: String,
        response: BleWriteResponse?,
        type: MagneticTherapyType,
        listener: IMagneticTherapyListener
    ) {
        super.a(client, mac, response, type, listener)
        this.listener = listener
        val command = ByteArray(20)
        command[0] = (0x8f and 0xff).toByte()
        command[1] = (0x06 and 0xff).toByte()
        // Operation 0x02 requests close; byte 3 names the therapy type and the remaining bytes
        // stay zero.
        command[2] = (0x02 and 0xff).toByte()
        command[3] = type.flag
        ConvertHelper.byte2HexForShow(command)
        send(command, client, mac, response)
    }

    override fun a(data: ByteArray?, listener: IListener) {
        // The listener has to implement IMagneticTherapyListener, or the cast throws.
        this.listener = listener as IMagneticTherapyListener?
        handler(data)
    }


    override fun handler(data: ByteArray?) {
        super.handler(data)
        if (data == null) {
            return
        }
        // Byte 1 has to be 0x06; other replies are ignored.
        val command = data[1]
        if (command.toInt() == 0x06) {
            ConvertHelper.byte2HexForShow(data)
            val opFlag = data[2]
            // Byte 2 is the operation: 0x00 means not supported, 0x01 open or change, 0x02 close
            // or change.
            when (opFlag.toInt()) {
                0x00 -> if (listener != null) {
                    listener!!.functionNotSupport()
                }
                0x01 -> {
                    val therapy = parseTherapy(data)
                    val add = data[3]
                    // Byte 3 picks the callback: 0x00 reports an open, 0x01 a change, and other
                    // values report nothing.
                    when (add.toInt()) {
                        0x00 -> {
                            therapy.toString()
                            if (listener != null) {
                                listener!!.onMagneticTherapyOpen(parseTherapy(data))
                            }
                        }
                        0x01 -> {
                            therapy.toString()
                            if (listener != null) {
                                listener!!.onMagneticTherapyChange(parseTherapy(data))
                            }
                        }
                    }
                }
                0x02 -> {
                    val therapy = parseTherapy(data)
                    val close = data[3]
                    // Same split for close: 0x00 reports a close and 0x01 a change, the latter
                    // with open false since byte 2 is 0x02.
                    when (close.toInt()) {
                        0x00 -> {
                            therapy.toString()
                            if (listener != null) {
                                listener!!.onMagneticTherapyClose(parseTherapy(data))
                            }
                        }
                        0x01 -> {
                            therapy.toString()
                            if (listener != null) {
                                listener!!.onMagneticTherapyChange(parseTherapy(data))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Reads bytes 2, 4, 5 and 6, so replies need at least 7 bytes. Byte 5 equal to the pulse
         * flag gives the pulse type, any other value the conventional type. Byte 6 is the level as
         * a signed byte, so 0x80 becomes -128. Byte 4 is mapped to the ack state, and open is
         * false only when byte 2 is 0x02.
         */
        fun parseTherapy(data: ByteArray): MagneticTherapy {
            var type: MagneticTherapyType =
                MagneticTherapyType.PULSE_MAGNETIC_THERAPY
            var flag = data[5]
            if (flag != MagneticTherapyType.PULSE_MAGNETIC_THERAPY.flag) {
                type = MagneticTherapyType.CONVENTIONAL_MAGNETIC_THERAPY
            }

            flag = data[6]
            val level = flag.toInt()
            flag = data[4]
            val ship = MagneticTherapyAckState.getAckTypeWithCMD(flag)
            flag = data[2]
            val open = flag.toInt() != 0x02
            return MagneticTherapy(type, open, level, ship)
        }
    }
}
