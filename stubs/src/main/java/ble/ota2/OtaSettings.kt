// Stand-in for the PixArt (PXI) platform-6 OTA SDK internals that DfuController and BleCommandManager set before a firmware upgrade; no served package has them under this name.
package ble.ota2

/** The settings of one upgrade: the service/write/notify characteristic ids, packet length, file and mode. */
class OtaSettings {
    @JvmField var lbsUUID: String? = null
    @JvmField var bcsUUID: String? = null
    @JvmField var bcmUUID: String? = null
    @JvmField var packetLength: Int = 0
    @JvmField var deviceType: Int = 0
    @JvmField var mode: Int = 0
    @JvmField var fileName: String? = null
    @JvmField var firmware: ByteArray? = null
    @JvmField var coapMode: Boolean = false

    /** Marks the upgrade as sent in CoAP mode. */
    fun useCoapMode() {
        coapMode = true
    }

    companion object {
        @JvmField
        val instance = OtaSettings()
    }
}

/** Whether the running upgrade session has been told to stop. */
object OtaSession {
    @JvmField
    var stopped: Boolean = false
}
