// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): the serial (SPP) writer of
// HiSilicon-chip watches. Packets queue up and go to the simulated watch (stubs.SimulatedWatch) one
// at a time; each sent packet lets the next one go.
package com.crrepa.ble.spp.hisilicon.write

import stubs.SimulatedWatch
import java.util.ArrayDeque

class SPPWriter {
    private val queue = ArrayDeque<ByteArray>()
    private var busy = false

    fun write(packet: ByteArray) {
        synchronized(queue) { queue.add(packet.copyOf()) }
        if (!busy) next()
    }

    private fun next() {
        val packet = synchronized(queue) { queue.poll() }
        if (packet == null || !SimulatedWatch.connected) { busy = false; return }
        busy = true
        SimulatedWatch.written.add(packet)
        a(this)
    }

    companion object {
        /** A packet has been sent: the next one goes. */
        @JvmStatic
        fun a(writer: SPPWriter) = writer.next()
    }
}
