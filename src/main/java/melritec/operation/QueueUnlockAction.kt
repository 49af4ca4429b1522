/*
 * Action that switches the protocol queue out of raw mode; both kind branches do the same, so kind
 * doesn't change the result.
 */
package melritec.operation

import io.reactivex.rxjava3.functions.Action
import queue.ProtocolQueue

class QueueUnlockAction(val protocolQueue: ProtocolQueue, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                protocolQueue.rawMode = false
            }
            else -> {
                protocolQueue.rawMode = false
            }
        }
    }
}
