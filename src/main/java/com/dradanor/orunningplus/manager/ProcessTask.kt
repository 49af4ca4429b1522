/*
 * Reacts to device replies by updating the shared WatchManager state or by tearing down a pairing.
 * onResult branches on the mode fixed at construction. Modes 0 and 3 set sportState 2 and snapshot
 * the running totals, and modes 1 and 2 set sportState 3. Any other mode hands the result map to a
 * TrajectoryResultTask. run clears the pairing flag and the device info, then removes Bluetooth
 * bonds.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.core.BleHelper
import bluetooth.BluetoothBondUtils
import com.dradanor.orunningplus.function.trajectory.TrajectoryResultTask
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import callback.AuthCallback
import java.util.HashMap

class ProcessTask(val prefsStore: WatchManager, val mode: Int) :
    AuthCallback, ActivityCallback {

    override fun onResult(resultMap: HashMap<*, *>?, battery: Int) {
        when (mode) {
            0 -> {
                GeoLogUtils.e("暂停运动。。。。......" + battery + " " + resultMap)
                prefsStore.sportState = 2
                val runDuration = prefsStore.runDuration
                // Totals are copied into the paused fields only after some duration has run. With
                // a runDuration of 0, the previous paused values stay.
                if (runDuration > 0) {
                    prefsStore.pausedDistance = prefsStore.runDistance
                    prefsStore.pausedCalories = prefsStore.runCalories
                    prefsStore.pausedDuration = runDuration
                }
            }
            1 -> {
                GeoLogUtils.e("继续运动。。。。......" + battery)
                prefsStore.sportState = 3
            }
            2 -> {
                GeoLogUtils.e("继续运动。。。。......" + battery)
                prefsStore.sportState = 3
            }
            3 -> {
                GeoLogUtils.e("暂停运动。。。。......" + battery)
                prefsStore.sportState = 2
                val runDuration = prefsStore.runDuration
                if (runDuration > 0) {
                    prefsStore.pausedDistance = prefsStore.runDistance
                    prefsStore.pausedCalories = prefsStore.runCalories
                    prefsStore.pausedDuration = runDuration
                }
            }
            else -> if (battery == 0) {
                // In this branch a battery of 0 is the success case. A null map with a battery of
                // 0 is ignored without a log.
                if (resultMap != null) {
                    GeoLogUtils.e("resultMap=$resultMap")
                    val task = TrajectoryResultTask(5, prefsStore, resultMap)
                    // Installing the task as BleHelper's activityCallback replaces any callback
                    // set before.
                    BleHelper.getInstance().activityCallback = task
                }
            } else {
                GeoLogUtils.e("resultMap=。。。电量获取失败")
            }
        }
    }
    override fun run() {
        GeoLogUtils.e("startDisconnectTimerTask: 解除绑定指令超时")
        SharedPrefsUtils.putValue(false, "oplayer_device_pair")
        val address = com.jieli.component.utils.ComponentUtilsAliases.h()
        AccountManager.getDeviceInfoManager().reset()
        GeoLogUtils.d("address $address")
        if (address.isNotEmpty()) {
            val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            // The first bond is removed only while the adapter is enabled. An empty address skips
            // the removal.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                BluetoothBondUtils.removeBond(remoteDevice.address)
            }
        }
        val status = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)
        // Bit 10 of the stored long decides whether the second bond is removed. A value of 1024
        // (0x400) sets the bit, while 1023 does not.
        if ((status shr 10 and 0x00000001L) != 0L) {
            val address1 = SharedPrefsUtils.getString("contact_call_bt_address", "")
            // The stored address is cleared before its bond is removed. Unlike the first removal,
            // this one does not check that the adapter is enabled.
            SharedPrefsUtils.putValue("", "contact_call_bt_address")
            if (address1.isNotEmpty()) {
                BluetoothBondUtils.removeBond(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address1).address)
            }
        }
    }
}
