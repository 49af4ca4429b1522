// Stand-in for the JieLi classic-Bluetooth library internals (bundled in the Veepoo SDK, not served) that app.bluetooth3.BtConnectionManager calls as its listeners2; no served package has them under this name.
package listener

import android.bluetooth.BluetoothDevice
import listeners.BondCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The classic link's listeners (bluetooth.AdapterCallback): each hears every link state through
 * onBondStateChanged and each new active device through onDeviceDiscovered.
 */
class CameraReadyCallback {
    @JvmField
    val listeners: MutableList<BondCallback> = CopyOnWriteArrayList()

    fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
        listeners.forEach { it.onBondStateChanged(device, state) }
    }

    fun onActiveDeviceChanged(device: BluetoothDevice) {
        listeners.forEach { it.onDeviceDiscovered(device) }
    }
}
