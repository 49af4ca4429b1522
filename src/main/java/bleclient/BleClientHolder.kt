package bleclient

/** The one BLE client holder that ManagerFactory (kind 12) hands to DfuController's lazy device state. */
class BleClientHolder private constructor() {
    companion object {
        private val instance = BleClientHolder()

        @JvmStatic
        fun getInstance(): BleClientHolder = instance
    }
}
