/*
 * Acts as both a packet predicate and an error logger, with matchType choosing the predicate.
 * Types 1 to 3 match on cmdId and keyId pairs, and any other type matches keyId 0x08 alone. accept
 * logs every error the same way, whatever the type. The companion holds one shared instance per
 * type for use in filters and doOnError.
 */
package melritec.operation

import common.DataHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import logging.Logger
import app.protocol.FcProtocolPacket

class AuthPacketMatcher(val matchType: Int) : Consumer<Throwable>, Predicate<FcProtocolPacket> {

    override fun test(t: FcProtocolPacket): Boolean {
        return when (matchType) {
            1 -> t.cmdId == 0x02.toByte() && t.keyId == 0x56.toByte()
            2 -> t.cmdId == 0x05.toByte() && t.keyId == 0x07.toByte()
            // Type 3 accepts cmdId 0x05 with keyId 0x07, 0x30 or 0x08, so it matches everything
            // type 2 matches and more.
            3 -> t.cmdId == 0x05.toByte() && (t.keyId == 0x07.toByte() || t.keyId == 0x30.toByte() || t.keyId == 0x08.toByte())
            else -> t.keyId == 0x08.toByte()
        }
    }

    override fun accept(t: Throwable) {
        Logger.Forest.tag("Fc#AuthOperation")
        DataHolder.logError()
    }

    companion object {
        /**
         * LOG_ERROR is used as the error consumer; used as a predicate, it would fall into the
         * keyId 0x08 branch.
         */
        @JvmField
        val LOG_ERROR = AuthPacketMatcher(0)
        @JvmField
        val MATCH_RESPONSE_86 = AuthPacketMatcher(1)
        @JvmField
        val MATCH_RESPONSE_7 = AuthPacketMatcher(2)
        @JvmField
        val MATCH_ADDRESS_5 = AuthPacketMatcher(3)
        @JvmField
        val MATCH_NOTIFY_8 = AuthPacketMatcher(4)
    }
}
