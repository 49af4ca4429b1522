/*
 * Sends the request packet through the queue and then completes with no items. Used with
 * delaySubscription, it makes the reply stream subscribe right after send returns. Both kind
 * branches behave the same.
 */
package melritec.operation

import callbacks.RequestCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.protocol.FcProtocolPacket
import queue.ProtocolQueue

class WriteOnSubscribe(
    val protocolQueue: ProtocolQueue,
    val request: FcProtocolPacket,
    val callback: RequestCallback,
    val kind: Int,
) : ObservableOnSubscribe<Any> {
    override fun subscribe(t: ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
                // If send throws, Observable.create passes the exception to the emitter as an
                // error, so the delayed subscription to the reply stream never starts.
                protocolQueue.send(request, callback)
                t.onComplete()
            }
            else -> {
                protocolQueue.send(request, callback)
                t.onComplete()
            }
        }
    }
}
