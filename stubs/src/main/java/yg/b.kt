// Stand-in for the Topstep Fc SDK internals (its byte and bit helpers) that MelriTecDeviceManager calls; no served package has them under this name.
package yg

/** Bit helpers over setting bytes. */
object b {
    /** Sets bit [bit] of [bytes][[index]] when [on], else clears it. */
    @JvmStatic
    fun z(bytes: ByteArray, index: Int, bit: Int, on: Boolean) {
        val value = bytes[index].toInt()
        bytes[index] = (if (on) value or (1 shl bit) else value and (1 shl bit).inv()).toByte()
    }

    /** Whether bit [bit] of [bytes][[index]] is set. */
    @JvmStatic
    fun x(index: Int, bit: Int, bytes: ByteArray): Boolean = (bytes[index].toInt() shr bit) and 1 == 1

    /** [value] with bit [bit] set when [flag] is not 0, else cleared. */
    @JvmStatic
    fun y(value: Int, bit: Int, flag: Int): Int = if (flag != 0) value or (1 shl bit) else value and (1 shl bit).inv()
}

/** Number helpers. */
object a_2 {
    /** [value] as four bytes, high byte first. */
    @JvmStatic
    fun h(value: Int): ByteArray = byteArrayOf(
        (value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte()
    )
}
