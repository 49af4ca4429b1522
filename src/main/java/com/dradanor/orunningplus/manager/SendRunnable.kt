package com.dradanor.orunningplus.manager

/** The command manager's send step: runs its next queued command. BleCommandManager keeps one ([kind] 1) as sendTask. */
class SendRunnable(private val manager: BleCommandManager, private val kind: Int) : Runnable {
    override fun run() = manager.sendNextCommand()
}
