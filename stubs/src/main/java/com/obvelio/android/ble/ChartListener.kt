// Stand-in for BLE SDK internals (a GATT event listener the SDK posts to the main thread) that TaskRunnable (kind 0) runs; no served package has it under this name.
package com.obvelio.android.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

class ChartListener {
    companion object {
        /** Hands a GATT event of [device] to [listener]; the SDK's GATT handling is not part of this build. */
        @JvmStatic
        fun handleGattEvent(listener: ChartListener, gatt: BluetoothGatt, device: BluetoothDevice, status: Int) {
            throw UnsupportedOperationException("BLE SDK internals are not part of this build")
        }
    }
}
