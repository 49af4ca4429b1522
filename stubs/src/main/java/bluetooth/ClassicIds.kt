// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package bluetooth

import java.util.UUID

/** A scan's result or error: its code and message, and the device it came with. */
class ScanInfo(@JvmField val code: Int = 0, @JvmField val message: String? = null) {
    @JvmField
    var device: android.bluetooth.BluetoothDevice? = null

    override fun toString(): String = "ScanInfo(code=$code, message=$message)"
}

/** The watch's classic profile ids; not known to this build, so no device offers them. */
object ProfileUuids {
    @JvmField val SERVICE: UUID = UUID(0L, 0L)
    @JvmField val PRIMARY: UUID = UUID(0L, 0L)
    @JvmField val SECONDARY: UUID = UUID(0L, 0L)
}

/** The classic link's socket id: the standard serial-port profile. */
object BluetoothUuids {
    @JvmField val DEFAULT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
}
