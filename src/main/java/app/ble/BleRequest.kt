package app.ble

/** Bytes queued for the connection's RX characteristic, written in the order queued. */
class BleRequest(@JvmField val data: ByteArray)
