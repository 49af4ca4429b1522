// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): one protocol packet.
package frame

import operation.Operation

/** One packet: command id, key id and its data. Sent alone it is an operation of itself. */
class FcPacket(@JvmField val cmd: Byte, @JvmField val key: Byte, @JvmField val data: ByteArray?) : Operation {
    override val packets: List<FcPacket>
        get() = listOf(this)
}
