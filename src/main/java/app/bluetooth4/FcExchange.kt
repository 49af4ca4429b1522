package app.bluetooth4

import app.protocol.FcProtocolPacket
import ble.FcConnector
import frame.FcPacket
import io.reactivex.rxjava3.core.Single

/** Request/answer exchanges with the Fc watch. */
object FcExchange {
    /**
     * Sends [request] through [connector] and answers with the first packet the watch sends back
     * whose command and key match [responseHeader]; fails when none does or no watch is connected.
     */
    @JvmStatic
    fun sendAndReceive(
        connector: FcConnector,
        request: FcProtocolPacket,
        responseHeader: FcProtocolPacket
    ): Single<FcProtocolPacket> =
        connector.request(FcPacket(request.cmdId, request.keyId, request.keyData), responseHeader.cmdId, responseHeader.keyId)
            .map { answer -> (answer as FcPacket).let { FcProtocolPacket(it.cmd, it.key, it.data) } }
            .filter { answer -> answer.matchesKey(responseHeader) }
            .firstOrError()
}
