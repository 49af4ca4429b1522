package bluetooth5

import app.bluetooth5.BluetoothSyncManager

/** The watch's frame builder, [BluetoothSyncManager]. */
object Bluetooth5Helper {
    @JvmStatic
    fun getProtocol(): BluetoothSyncManager = BluetoothSyncManager.getInstance()
}
