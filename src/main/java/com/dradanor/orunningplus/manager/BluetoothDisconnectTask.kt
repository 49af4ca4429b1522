/*
 * Runs one of two Bluetooth actions for a single address, chosen by mode. In mode 0 it looks up
 * the remote device, closes and clears any open GATT on the log manager's connection, and copies
 * that manager's callback onto the connection. It then posts a DispatchRunnable with code 21 for
 * that connection and device, one second later. Any other mode passes the address to the user
 * manager's disconnect.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.util.Log
import app.bluetooth.BleConnectionHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.utils.GeoLogUtils

class BluetoothDisconnectTask(
    private val address: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val remoteDevice = (AppContextHolder.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(address)
                if (remoteDevice != null) {
                    val bleManager = ManagerHolder.getLogManager().connection
                    // Close the current GATT before handing the device to the delayed task
                    val gatt = bleManager.gatt
                    if (gatt != null) {
                        try {
                            gatt.close()
                            Log.e("BleManager", "mBluetoothGatt close!!!!")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The GATT field is cleared even when close threw, so the delayed task
                        // never gets the old handle.
                        bleManager.gatt = null
                    }
                    bleManager.callback = ManagerHolder.getLogManager().callback
                    // The no-argument Handler binds to the calling thread's Looper, so run must
                    // execute on a thread that has one.
                    Handler().postDelayed(
                        DispatchRunnable(21, bleManager, remoteDevice), 1000L
                    )
                }
                GeoLogUtils.logDebug(" remoteDevic:$remoteDevice")
            }
            else -> {
                val um = ManagerHolder.getUserManager()
                um.disconnect(address)
            }
        }
    }
}
