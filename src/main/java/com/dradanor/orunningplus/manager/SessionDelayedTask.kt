package com.dradanor.orunningplus.manager

/**
 * A delayed step of the JRing session, run by its timeout timer. Kind 0, armed when the ring
 * connects: the phone's classic Bluetooth (contacts and calls) is connected to the ring.
 */
class SessionDelayedTask(private val session: JRingManager, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> session.connectContactDevice()
        }
    }
}
