// Stand-in for the Realtek (Realsil) GATT DFU adapter helper that FunDoDeviceManager, DfuController and FirmwareUpdateCallback drive; no served package has it under this name.
package upgrade

import android.content.Context

/**
 * A firmware upgrade over the Realtek DFU adapter. It holds the callback and addresses it is
 * given; with no Realtek watch in this build the adapter never reports a state, so the callback
 * is never called and [connect] finds no device.
 */
class FirmwareUpgradeHelper(context: Context) {
    private val context: Context = context.applicationContext ?: context

    /** The address the upgrade goes to. */
    var address: String? = null

    /** The watch the adapter reads the address from: the one set with [setDeviceAddress]. */
    val source: AddressSource = AddressSource()

    /** Takes the upgrade's callback. */
    val upgradeManager: UpgradeManager = UpgradeManager()

    fun setDeviceAddress(address: String?) {
        source.address = address
    }

    /** Connects to the watch at [address]; there is no Realtek watch here, so it reports false. */
    fun connect(context: Context, address: String?): Boolean = false

    fun start(): Unit = throw UnsupportedOperationException("Realtek DFU internals are not part of this build")

    fun stop() {}

    class AddressSource {
        var address: String? = null

        fun readAddress(): String? = address
    }

    class UpgradeManager {
        var callback: Any? = null
            private set

        fun prepare(callback: Any?) {
            this.callback = callback
        }
    }
}

/** The same helper under the name DfuController keeps it by. */
typealias FirmwareCallback = FirmwareUpgradeHelper
