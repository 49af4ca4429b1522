// Stand-in for the OTA demo SDK internals (vendor, not served) that MessageHandler (kind 6) uses: the target address and start flags, the current gatt and the gatt callback.
package ble.ota

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback

object OtaConfig {
    @JvmField var targetMac: String? = null
    @JvmField var startEnabled: Boolean = false
    @JvmField var startPending: Boolean = false
}

class OtaManager {
    @JvmField var gatt: BluetoothGatt? = null

    companion object {
        @JvmField
        val instance = OtaManager()
    }
}

/** A gatt callback that reports to its listener. */
class BleGattCallback(@JvmField val kind: Int) : BluetoothGattCallback() {
    @JvmField var listener: Any? = null
}
