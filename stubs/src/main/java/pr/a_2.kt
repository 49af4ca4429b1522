// Stand-in for Topstep Fc SDK internals (a protocol packet) that schema.MessageHandler (its packet-match kind) and the Fc device manager use; no served package has it under this name.
package pr

/** A packet: command [cmd], key [key] and its data. */
class a_2(@JvmField val cmd: Byte, @JvmField val key: Byte, @JvmField val data: ByteArray?) {
    /** Whether [other] has the same command and key (is the answer to this packet). */
    fun a(other: a_2?): Boolean = other != null && other.cmd == cmd && other.key == key
}
