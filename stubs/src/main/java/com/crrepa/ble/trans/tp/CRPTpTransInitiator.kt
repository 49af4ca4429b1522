// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): starts a file transfer to the
// watch once the watch has said how long its packets may be.
package com.crrepa.ble.trans.tp

class CRPTpTransInitiator {
    /** Payload bytes per packet the watch accepts; 0 until it has said. */
    var packageLength: Int = 0
        private set

    companion object {
        /** The watch's packet length has arrived. */
        @JvmStatic
        fun b(initiator: CRPTpTransInitiator, packageLength: Int) {
            initiator.packageLength = packageLength
        }
    }
}
