package com.google.android.gms.internal.measurement

import app.debug.BleConnector
import java.util.LinkedList

/**
 * The app's Fundo write queue, in the package the minifier put it under (not part of Google Play
 * services): packets given to g() are written in order through the connection b_3; a packet whose write
 * does not start stays at the head until the next g(). OSportApplication sets a and gives the queue the
 * connection; BleCommandManager.clearPendingCommands clears a and empties c, the waiting packets. The queue
 * writes whatever a holds: a flash transfer follows that clear, and its packets must go out.
 */
class FundoWriteQueue {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b_3: BleConnector? = null

    @JvmField
    var c: LinkedList<Any> = LinkedList()

    fun g(bytes: ByteArray) {
        synchronized(c) { c.add(bytes) }
        drain()
    }

    private fun drain() {
        val connection = b_3 ?: return
        while (true) {
            synchronized(c) {
                val next = c.peek() as? ByteArray ?: return
                if (!connection.writeRxCharacteristic(next)) return
                c.poll()
            }
        }
    }
}
