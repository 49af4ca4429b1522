package ble

import com.dradanor.orunningplus.manager.BleWatchManager

/** The 16-byte command frames of the watch [BleWatchManager] talks to. */
object PacketBuilder {
    @JvmStatic
    fun build(command: Byte, values: ByteArray): ByteArray = BleWatchManager.buildCommand(command, values)
}
