package app.ble

import java.util.UUID

/**
 * The UUIDs of the Nordic UART service the watch link writes to and listens on: the service,
 * its RX characteristic (the app writes) and its TX characteristic (the watch notifies).
 */
object BleUuids {
    @JvmField
    val RX_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")

    @JvmField
    val RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")

    @JvmField
    val TX_CHARACTERISTIC_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
}
