package com.google.android.gms.internal.measurement

import app.debug.BleConnector
import java.util.LinkedList

/**
 * The minified name under which the app keeps its Fundo write queue (not part of Google Play
 * services): packets given to g() are written in order through the connection b_3 while the queue
 * is open (a, which g() sets); a packet whose write does not start stays at the head until the next g().
 * OSportApplication opens the queue and gives it the connection; c holds the waiting packets.
 */
class f4_2 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b_3: BleConnector? = null

    @JvmField
    var c: LinkedList<Any> = LinkedList()

    fun g(bytes: ByteArray) {
        synchronized(c) { c.add(bytes) }
        // BleCommandManager.clearPendingCommands closes and empties the queue before a flash transfer; the
        // transfer's first packet opens it again.
        a = true
        drain()
    }

    private fun drain() {
        val connection = b_3 ?: return
        if (!a) return
        while (true) {
            val next = synchronized(c) { c.peek() } as? ByteArray ?: return
            if (!connection.writeRxCharacteristic(next)) return
            synchronized(c) { c.poll() }
        }
    }
}
