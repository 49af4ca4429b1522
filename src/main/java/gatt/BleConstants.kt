package gatt

/** The GATT link state that the connect tasks (GattConnectTask, CoapGattConnectTask) set when they start a connection. */
object BleConstants {
    @JvmField
    @Volatile
    var connecting: Boolean = false
}
