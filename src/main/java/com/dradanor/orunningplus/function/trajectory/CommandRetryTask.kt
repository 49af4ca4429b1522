package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.DfuController
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Runs when a command sent to the watch got no answer in time (the answer cancels it): it sends
 * the same bytes again and waits again, up to [MAX_RESENDS] times, then gives the command up and
 * goes on with the next queued one. Kind 2 is the Manridy manager's queue (2 s wait), any other
 * kind the Oplayer command manager's (5 s wait).
 */
class CommandRetryTask(
    private val kind: Int,
    private val bytes: ByteArray?,
    private val owner: Any,
) : Runnable {
    private var resends = 0

    override fun run() {
        val data = bytes
        when (kind) {
            2 -> {
                val controller = owner as DfuController
                if (data != null && resends < MAX_RESENDS && controller.isConnected()) {
                    resends++
                    GeoLogUtils.logDebug("命令超时重发 $resends")
                    AccountManager.getDataManager().sendData(data)
                    controller.responseTimer.o(2000, this)
                } else {
                    controller.sendNextCommand()
                }
            }
            else -> {
                val manager = owner as BleCommandManager
                if (data != null && resends < MAX_RESENDS && manager.isConnected()) {
                    resends++
                    GeoLogUtils.logDebug("命令超时重发 $resends")
                    AccountManager.getSyncManager().sendData(data)
                    manager.handler.o(5000L, this)
                } else {
                    manager.sendNextCommand()
                }
            }
        }
    }

    companion object {
        const val MAX_RESENDS = 3
    }
}

/** The same retry under the name the Oplayer command manager posts it by. */
typealias TimeoutResendTask = CommandRetryTask
