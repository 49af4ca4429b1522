// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not
// served): connects the classic (BR/EDR) profiles of a device. Only the simulated watch
// (stubs.SimulatedWatch) can be reached: its link goes connecting then connected; any other device
// fails at once (disconnected). Each change is reported to the registered callbacks.
package com.jieli.bluetooth_connect.impl

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.jieli.bluetooth_connect.bean.BluetoothOption
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback
import stubs.SimulatedWatch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BluetoothManager(val context: Context?, val option: BluetoothOption?) {
    private val callbacks = CopyOnWriteArrayList<BluetoothEventCallback>()
    private val states = ConcurrentHashMap<String, Int>()

    fun registerBluetoothCallback(callback: BluetoothEventCallback?) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregisterBluetoothCallback(callback: BluetoothEventCallback?) {
        callbacks.remove(callback)
    }

    /** BluetoothProfile.STATE_* of the device's classic link. */
    fun isConnectedByProfile(device: BluetoothDevice?): Int =
        device?.let { states[it.address] } ?: BluetoothProfile.STATE_DISCONNECTED

    fun startConnectByBreProfiles(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        if (!device.address.equals(SimulatedWatch.macAddress, true)) {
            setState(device, BluetoothProfile.STATE_DISCONNECTED)
            return false
        }
        setState(device, BluetoothProfile.STATE_CONNECTING)
        setState(device, BluetoothProfile.STATE_CONNECTED)
        return true
    }

    fun disconnectByProfiles(device: BluetoothDevice?) {
        if (device != null && states[device.address] != null) setState(device, BluetoothProfile.STATE_DISCONNECTED)
    }

    private fun setState(device: BluetoothDevice, state: Int) {
        states[device.address] = state
        callbacks.forEach { it.onBtDeviceConnectStatus(device, state) }
    }
}
