package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.jieli.bluetooth_connect.bean.BluetoothOption
import com.jieli.bluetooth_connect.impl.BluetoothManager
import com.dradanor.orunningplus.utils.logD
import java.lang.reflect.Method

class DeviceConnector {
    var bluetoothManager: BluetoothManager? = null

    fun connect(context: Context, bluetoothDevice: BluetoothDevice) {
        // The manager and its status callback are created once, on the first connect, and then
        // reused; registering only here keeps the callback from being added twice.
        if (bluetoothManager == null) {
            bluetoothManager = BluetoothManager(
                context, BluetoothOption.createDefaultOption()
            )
            bluetoothManager!!.registerBluetoothCallback(BtConnectStatusCallback())
        }
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on. Without it this
        // call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                context, "android.permission.BLUETOOTH_CONNECT"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val statusForBrEdr =  bluetoothManager!!.isConnectedByProfile(bluetoothDevice)
            // A classic link that is already connecting or connected is only logged, so repeated
            // calls never start a second attempt.
            when (statusForBrEdr) {
                BluetoothProfile.STATE_CONNECTING -> "经典蓝牙正在连接".logD()
                BluetoothProfile.STATE_CONNECTED -> "经典蓝牙已连接".logD()
                else ->    bluetoothManager!!.startConnectByBreProfiles(bluetoothDevice)
            }

        }
    }

    fun unpair(bluetoothDevice: BluetoothDevice) {
        try {
            val m1: Method = bluetoothDevice.javaClass.getMethod("removeBond")
            m1.invoke(bluetoothDevice) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This does nothing if connect was never called, since the manager is created there.
        bluetoothManager?.disconnectByProfiles(bluetoothDevice)
    }

    /**
     * What the profile screen calls on opening to have the watch's info read again. No
     * first-commit code shows the request on this classic-Bluetooth connector, so it only logs that
     * it is not known; the screen keeps the stored device row.
     */
    fun requestDeviceInfo() {
        "requestDeviceInfo: the watch command for this is not known".logD()
    }

    companion object {
        val LOCK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }

        /** The one connector, made on first use. */
        val lock by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceConnector() }

        @JvmStatic
        fun getDeviceManager(): DeviceConnector = lock
    }
}
