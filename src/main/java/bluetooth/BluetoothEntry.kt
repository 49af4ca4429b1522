package bluetooth

/** A Bluetooth entry that ManagerFactory (kind 17) makes with no listener yet. */
class BluetoothEntry {
    @JvmField
    var listener: Any? = null
}
