/*
 * Renames the device over BLE: two overrides encode the name and write a 20-byte packet headed by
 * 0x84 and a type byte of 1 or 2. The reply override then reports the outcome for the name last
 * sent, and a successful type 1 reply also stores that name locally.
 */
package app.ble.command2

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.veepoo.protocol.a_2
import com.veepoo.protocol.listener.base.IListener
import com.veepoo.protocol.listener.data.IDeviceRenameListener
import com.veepoo.protocol.model.enums.ERenameError
import com.veepoo.protocol.shareprence.VpSpSaveUtil
import java.nio.charset.Charset

//设置设备名称命令类
class DeviceRenameCommand : a_2() {
    /**
     * Last name that passed encoding; both success and failure callbacks report it.
     */
    var deviceName: String? = null
    var listener: IDeviceRenameListener? = null

    override fun a(
        deviceName: String,
        client: BluetoothClient,
        mac: String,
        response: BleWriteResponse?
    ) {
        super.a(deviceName, client, mac, response)
        val data = encodeName(deviceName)
        if (data != null) {
            this.deviceName = deviceName
            send(buildPacket(1.toByte(), data), client, mac, response)
        }
    }


    /**
     * Uses the platform default charset, so the byte length, not the character count, must be 1 to
     * 18; 18 bytes plus two header bytes fill the 20-byte packet. An empty or too long name fails
     * here with LENGTH_1_18_ERROR and nothing is sent.
     */
    fun encodeName(name: String): ByteArray? {
        val data: ByteArray
        data = name.toByteArray(Charset.defaultCharset())
        val bytesLen = data.size
        if (1 > bytesLen || 18 < bytesLen) {
            if (listener != null) {
                listener!!.onDeviceRenameFail(ERenameError.LENGTH_1_18_ERROR, name)
            }
            return null
        }
        return data
    }


    override fun b(
        deviceName: String,
        client: BluetoothClient,
        mac: String,
        response: BleWriteResponse?
    ) {
        super.b(deviceName, client, mac, response)
        val data = encodeName(deviceName)
        if (data != null) {
            this.deviceName = deviceName
            send(buildPacket(2.toByte(), data), client, mac, response)
        }
    }

    /**
     * Reply byte 1 is the setting type and byte 2 the result, 1 for success and 0 for failure;
     * other results are ignored. The reply needs at least 3 bytes, and a null listener keeps the
     * earlier one.
     */
    override fun a(data: ByteArray?, listener: IListener?) {
        super.a(data, listener)
        if (listener != null) {
            this.listener = listener as IDeviceRenameListener?
        }
        if (data != null) {
            val settingType = data[1]
            val opType = data[2]
            if (opType.toInt() == 1) {
                //success
                if (settingType.toInt() == 1) {
                    VpSpSaveUtil.getVpSpVariInstance(a).saveDeviceName(deviceName)
                }
                if (this.listener != null) {
                    this.listener!!.onDeviceRenameSuccess(deviceName)
                }
            }
            if (opType.toInt() == 0) {
                //fail
                if (this.listener != null) {
                    this.listener!!.onDeviceRenameFail(
                        ERenameError.DEVICE_MODIFY_ERROR,
                        deviceName
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Name bytes go from index 2 onward and unused bytes stay zero; tempByte must not be null.
         */
        fun buildPacket(type: Byte, tempByte: ByteArray?): ByteArray {
            val command = ByteArray(20)
            command[0] = (0x84 and 0xff).toByte()
            command[1] = type
            var index = 2
            for (b in tempByte!!) {
                command[index] = b
                index++
            }
            return command
        }
    }
}
