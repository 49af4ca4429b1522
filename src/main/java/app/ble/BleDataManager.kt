package app.ble

import android.content.Context
import com.dradanor.orunningplus.manager.DataHolder

/**
 * The data side of the BLE link (ManagerHolder.dataManager): its BleConnection (none without a
 * context), the listeners handed to it, whether a sync is running, and the command batch in
 * progress.
 */
class BleDataManager(context: Context?) {

    /** The batch of commands being sent: whether it has started and the commands still queued. */
    class CommandBatch {
        var started = false
        val secondary = ArrayList<ByteArray>()
    }

    val bleConnection: BleConnection? = context?.let { BleConnection(it) }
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
