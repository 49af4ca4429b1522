/*
 * Holds one protocol packet (a command id, a key id and an optional payload) and formats it as hex
 * for logging.
 */
package app.protocol

import java.util.Locale
import bleutils.ByteHexUtils as HexUtils

class FcProtocolPacket(
    @JvmField val cmdId: Byte,
    @JvmField val keyId: Byte,
    @JvmField val keyData: ByteArray?
) {

    /**
     * Ignores keyData, so packets that differ only in payload still match.
     */
    fun matchesKey(p: FcProtocolPacket): Boolean {
        return cmdId == p.cmdId && keyId == p.keyId
    }

    override fun toString(): String {
        return String.format(
            Locale.US, "FcProtocolPacket(cmdId=%#x, keyId=%#x, keyData=[%s])", cmdId, keyId,
            if (keyData == null) "" else HexUtils.bytes2HexStr(keyData)
        )
    }
}
