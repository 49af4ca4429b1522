// Stand-in for the KCT watch SDK packet helpers (com.kct.command, vendor, not served), in the stand-in's own
// format (see BLEBluetoothManager): header 0xBA, type, command, payload length (2 bytes, big endian), payload.
package com.kct.command

class PacketBuilder {
    fun build(type: Byte, command: Byte, payload: ByteArray?): ByteArray {
        val body = payload ?: ByteArray(0)
        val out = ByteArray(5 + body.size)
        out[0] = BLEBluetoothManager.HEADER
        out[1] = type
        out[2] = command
        out[3] = (body.size shr 8).toByte()
        out[4] = body.size.toByte()
        System.arraycopy(body, 0, out, 5, body.size)
        return out
    }
}

/** Prefixes a payload with its sequence number (one byte). */
object PacketSequencer {
    @JvmStatic
    fun wrap(sequence: Int, payload: ByteArray): ByteArray = byteArrayOf(sequence.toByte()) + payload
}

object Utils {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}
