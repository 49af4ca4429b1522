// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package scan

/** The BLE scanner the classic manager shares; it carries the link's settings. */
class Scanner private constructor() : config.BluetoothConfig() {
    companion object {
        private val instance = Scanner()

        @JvmStatic
        fun getInstance(): Scanner = instance
    }
}
