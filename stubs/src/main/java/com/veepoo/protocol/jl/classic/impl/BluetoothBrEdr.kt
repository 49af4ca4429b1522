// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package com.veepoo.protocol.jl.classic.impl

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.bluetooth3.BluetoothStateMachine
import classic.ProfileManager
import listeners.ProfileStateCallback

/** The BR/EDR (classic) link: its state machine and profile callback; no device is connected. */
class BluetoothBrEdr(
    @JvmField val context: Context?,
    @JvmField val profileManager: ProfileManager?,
    @JvmField var profileCallback: ProfileStateCallback?
) {
    private val stateMachine = BluetoothStateMachine()

    fun getStateMachine(): BluetoothStateMachine = stateMachine

    fun setProfileCallback(callback: ProfileStateCallback?) {
        profileCallback = callback
    }

    /** The connected classic device: none. */
    fun b(): BluetoothDevice? = null
}
