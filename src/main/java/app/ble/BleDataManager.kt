package app.ble

import com.dradanor.orunningplus.manager.DataHolder

/**
 * The data side of the BLE link (ManagerHolder.dataManager): the current BleConnection, the
 * listeners handed to it, whether a sync is running, and the command batch in progress.
 */
class BleDataManager {

    /** The batch of commands being sent: whether it has started and the commands still queued. */
    class CommandBatch {
        var started = false
        val secondary = ArrayList<ByteArray>()
    }

    var bleConnection: BleConnection? = null
    val listeners = ArrayList<DataHolder>()
    val primary = CommandBatch()

    @Volatile
    var isSyncing = false
        private set

    fun setSyncing(syncing: Boolean) {
        isSyncing = syncing
    }

    /** Writes the bytes to the watch; without a connection nothing is sent and false comes back. */
    fun sendData(data: ByteArray?): Boolean {
        val connection = bleConnection ?: return false
        if (data == null) return false
        return connection.writeRxCharacteristic(data)
    }

    fun sendInstruction(data: ByteArray): Boolean = sendData(data)
}
