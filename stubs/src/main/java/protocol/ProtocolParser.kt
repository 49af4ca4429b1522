// Stand-in for Topstep (Fc) watch SDK internals (its frame parsers) that app.background.BackgroundTask (kind 1) calls; no served package has them under this name.
package protocol

/** An ack frame: [a] whether the device accepted, [b] the sequence it acknowledges. */
class ProtocolAck(@JvmField val a: Boolean, @JvmField val b: Int)

/** One key of a bundle: its id and data. */
class ProtocolEntry(@JvmField val id: Byte, @JvmField val data: ByteArray?)

/** A command and its keys. */
class ProtocolBundle(@JvmField val command: Byte, @JvmField val entries: ArrayList<ProtocolEntry>) {
    companion object {
        @JvmStatic
        fun parse(data: ByteArray): ProtocolBundle? =
            throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
    }
}

object ProtocolParser {
    @JvmStatic
    fun parseAck(bytes: ByteArray): ProtocolAck? =
        throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
}
