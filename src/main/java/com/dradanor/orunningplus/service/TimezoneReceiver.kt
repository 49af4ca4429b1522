/*
 * Reacts to time, date and time-zone broadcasts by pushing the current time to the connected
 * watch, in the form its manager class expects. It then posts a sticky TIME_REFRESH_MESSAGE, so
 * subscribers that register later still receive the latest one.
 */
package com.dradanor.orunningplus.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.kct.command.BLEBluetoothManager
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.BleWatchManager
import com.dradanor.orunningplus.manager.MelriTecDeviceManager
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.manager.WatchManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import java.util.Calendar
import java.util.Date
import app.callbacks.EventBus

class TimezoneReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.log("时区变化通知！！！")
        // Each watch family syncs time in its own way; for MelriTec watches nothing is sent.
        val watch = BleDeviceManager.getInstance().connectedWatch
        // Branches are tested in order and the first matching type wins; a null watch matches
        // none, so only the sticky event is posted.
        when (watch) {
            is FunDoDeviceManager -> {
                // The 12-hour flag from settings is passed as is here, while the BleConstants
                // branch passes its negation.
                val boolean12 = SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
                val mTime2 = Date()
                val bytes = BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(mTime2, boolean12)
                watch.sendData(bytes)
            }
            is BleConstants -> { watch.sendCommand(BleConstants.getCommandFactory()
                .buildTimeCommand(!SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false))) }
            is MelriTecDeviceManager -> {}
            is WatchManager -> {
                watch.syncDeviceTime()
            }
            is VeepooManager -> {
                watch.syncTime()
            }
            is BleWatchManager -> {
                AppLogger.log("输出syncTime")
                // Each field is written as its decimal digits read as hex, one byte each: year
                // less 2000, month (Calendar.MONTH is zero-based, hence the +1), day, hour,
                // minute, second.
                val bytes = ByteArray(6)
                val zeroByte = "0".toByte()
                for (i in 0..5) {
                    bytes[i] = zeroByte
                }
                val calendar = Calendar.getInstance()

                //年
                val yearStr = (calendar.get(Calendar.YEAR) - 2000).toByte()
                val yearHex = yearStr.toString()
                bytes[0] = Integer.valueOf(yearHex, 16).toByte()

                //月
                val monthStr = calendar.get(Calendar.MONTH) + 1
                val monthHex = monthStr.toString()
                bytes[1] = Integer.valueOf(monthHex, 16).toByte()

                //日
                val dayStr = calendar.get(Calendar.DAY_OF_MONTH)
                val dayHex = dayStr.toString()
                bytes[2] = Integer.valueOf(dayHex, 16).toByte()

                //时
                val hourStr = calendar.get(Calendar.HOUR_OF_DAY)
                val toByte = hourStr.toString()
                bytes[3] = Integer.valueOf(toByte, 16).toByte()

                //分
                val minuteStr = calendar.get(Calendar.MINUTE)
                val stringValue = minuteStr.toString()
                // For a minute of 45, the text 45 parsed in base 16 gives 0x45 (69), so the byte
                // carries the digits 4 and 5 in its two halves; decimal digits are always valid
                // hex, so the parse can't fail.
                bytes[4] = Integer.valueOf(stringValue, 16).toByte()

                //秒
                val secondStr = calendar.get(Calendar.SECOND)
                val secondHex = secondStr.toString()
                bytes[5] = Integer.valueOf(secondHex, 16).toByte()

                // The six bytes are wrapped by BleWatchManager.buildCommand before sending.
                watch.sendData(BleWatchManager.buildCommand(1, bytes))
            }
        }
        // Posted after every broadcast, whichever watch is connected, or none.
        EventBus.getDefault().postSticky(EventMessage("TIME_REFRESH_MESSAGE"))
    }
}
