// Stand-in for BouncyCastle's array and byte-packing helpers that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package vg

/** Array helpers: a copies an array (null stays null), f copies a range. */
object c_2 {
    @JvmStatic
    fun a(data: ByteArray?): ByteArray? = data?.clone()

    @JvmStatic
    fun f(from: Int, to: Int, data: ByteArray): ByteArray = data.copyOfRange(from, to)
}

/** Byte packing: a reads a big-endian int at an offset. */
object e {
    @JvmStatic
    fun a(offset: Int, data: ByteArray): Int =
        ((data[offset].toInt() and 0xff) shl 24) or ((data[offset + 1].toInt() and 0xff) shl 16) or
            ((data[offset + 2].toInt() and 0xff) shl 8) or (data[offset + 3].toInt() and 0xff)
}
