// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the BLE client of its connector.
package client

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import stubs.SimulatedWatch

/** The client's device: the simulated watch while it is connected, else none. */
class BleClient {
    fun currentDevice(): BluetoothDevice? {
        if (!SimulatedWatch.connected) return null
        return BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(SimulatedWatch.macAddress)
    }
}
