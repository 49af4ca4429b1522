package com.dradanor.orunningplus.manager

import java.util.TimerTask

/**
 * Timer task that writes one command frame straight to the watch link, past the command queue.
 * The kind names the sender: 0 the Dfu controller and 2 the 16-byte watch (both on the BLE data
 * link), 1 the command manager (on its Bluetooth link).
 */
class DelayedSendTask(private val data: ByteArray, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> ManagerHolder.getSyncManager().sendData(data)
            else -> ManagerHolder.getDataManager().sendData(data)
        }
    }
}
