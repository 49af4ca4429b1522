// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package config

/** The classic link's settings (the shared scanner carries them too); the default one has none changed. */
open class BluetoothConfig {
    companion object {
        @JvmStatic
        fun getDefault(): BluetoothConfig = BluetoothConfig()
    }
}
