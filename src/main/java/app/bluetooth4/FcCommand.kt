package app.bluetooth4

import app.protocol.FcProtocolPacket
import ble.FcConnector
import frame.FcPacket
import io.reactivex.rxjava3.core.Completable

/** Writes single protocol packets to the Fc watch. */
object FcCommand {
    /** Sends [packet] through [connector]; completes once the watch took it, fails while none is connected. */
    @JvmStatic
    fun send(connector: FcConnector, packet: FcProtocolPacket): Completable =
        connector.sendOperation(FcPacket(packet.cmdId, packet.keyId, packet.keyData)).ignoreElements()
}
