/*
 * Asks the device for its info list by sending a 0x02/0x55 packet. Replies matching 0x02/0x56 go
 * to a DeviceInfoListSubscriber, with a 15-second timeout on the filtered stream.
 */
package melritec.operation

import base.ProtocolOperation
import callbacks.RequestCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit
import app.protocol.FcProtocolPacket
import queue.ProtocolQueue

class TimedRequestOperation : ProtocolOperation() {
    override fun execute(emitter: ObservableEmitter<Any>, request: RequestCallback, fcProtocolQueue: ProtocolQueue) {
        val nextSubscriber = DeviceInfoListSubscriber(emitter, request)
        // The subscription is made before the send, so a reply that arrives right away still
        // reaches the subscriber.
        fcProtocolQueue
            .observePackets()
            .filter(AuthPacketMatcher.MATCH_RESPONSE_86)
            .timeout(15, TimeUnit.SECONDS)
            .subscribe(nextSubscriber)
        try {
            fcProtocolQueue.send(
                FcProtocolPacket(0x02.toByte(), 0x55.toByte(), null),
                request
            )
        } catch (e: Exception) {
            // A send failure is passed to the subscriber, so the caller's emitter receives it as
            // an error.
            nextSubscriber.onError(e)
        }
    }
}
