/*
 * Sends one byte payload when a Timer fires, choosing the route by mode. Mode 0 goes through the
 * data manager and mode 1 through the sync manager. Any other value is written straight to a GATT
 * characteristic of the log manager's connection.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.debug.BleLogHelper
import bleutils.ByteHexUtils
import java.util.TimerTask

class SendInstructionTask(val data: ByteArray, val mode: Int) :
    TimerTask() {
    override fun run() {
        when (mode) {
            0 -> {
                AccountManager.getDataManager().sendInstruction(data)
                BleLogHelper.logTwoStrings("sendInstruction 发送数据 ", ByteHexUtils.toHexString(data))
            }
            1 -> {
                AccountManager.getSyncManager().sendData(data)
                BleLogHelper.logTwoStrings("sendInstruction 发送数据 ", ByteHexUtils.toHexString(data))
            }
            else -> {
                BleLogHelper.logTwoStrings("发送指令：", ByteHexUtils.toHexString(data))
                val bleManager = AccountManager.getLogManager().connection
                val gatt = bleManager.gatt
                // A missing GATT or characteristic only produces a log line, so the payload is
                // dropped without a retry.
                if (gatt != null) {
                    val characteristic: BluetoothGattCharacteristic? =
                        gatt.getService(bleManager.serviceUuid)?.getCharacteristic(bleManager.writeCharUuid)
                    if (characteristic != null) {
                        // The value must be set first, because this form of writeCharacteristic
                        // sends the characteristic's stored value.
                        characteristic.value = data
                        gatt.writeCharacteristic(characteristic)
                        Log.e("BleManager", "writeCharacteristic ")
                    } else {
                        Log.e("BleManager", "writeCharacteristic is NULL !!!!")
                    }
                } else {
                    Log.e("BleManager", "mBluetoothGatt is NULL !!!!")
                }
            }
        }
    }
}
