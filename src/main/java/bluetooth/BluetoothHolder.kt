package bluetooth

/** The one Bluetooth holder that ManagerFactory (kinds 13 and 16) hands to DfuController's lazy response state. */
class BluetoothHolder private constructor() {
    companion object {
        private val manager = BluetoothHolder()

        @JvmStatic
        fun getManager(): BluetoothHolder = manager
    }
}
