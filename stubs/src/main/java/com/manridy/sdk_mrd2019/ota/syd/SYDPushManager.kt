// Stand-in for the Manridy watch SDK's firmware push for SYD-chip watches (com.manridy.sdk_mrd2019.ota.syd,
// vendor, not served), against the plain simulated watch (stubs.SimulatedWatch): push() sends the
// image when the watch is connected; a step that times out ends the push as failed.
package com.manridy.sdk_mrd2019.ota.syd

import stubs.SimulatedWatch

class SYDPushManager {
    /** 0 idle, 1 pushing, 2 done, 3 failed. */
    var state: Int = 0
        private set

    fun push(image: ByteArray): Boolean {
        if (!SimulatedWatch.connected) { state = 3; return false }
        state = 1
        SimulatedWatch.written.add(image.copyOf())
        state = 2
        return true
    }

    companion object {
        /** A push step timed out: the push has failed. */
        @JvmStatic
        fun a(manager: SYDPushManager) {
            if (manager.state == 1) manager.state = 3
        }
    }
}
