// Stand-in for BouncyCastle byte-packing and field helpers that KeyUtil (createPrivateKey) calls under these names; served guava has no such classes.
package com.google.common.util.concurrent

/** Reads a little-endian int at an offset. */
object s_2 {
    @JvmStatic
    fun b(offset: Int, data: ByteArray): Int =
        (data[offset].toInt() and 0xff) or ((data[offset + 1].toInt() and 0xff) shl 8) or
            ((data[offset + 2].toInt() and 0xff) shl 16) or ((data[offset + 3].toInt() and 0xff) shl 24)
}

/** Multiplies two elements of GF(2^m), reducing by the field polynomial. */
object t_2 {
    @JvmStatic
    fun k(x: Int, y: Int, polynomial: Int): Int {
        var result = 0
        var a = x
        var b = y
        val degree = 31 - Integer.numberOfLeadingZeros(polynomial)
        while (b != 0) {
            if (b and 1 != 0) result = result xor a
            b = b ushr 1
            a = a shl 1
            if (degree > 0 && (a ushr degree) and 1 != 0) a = a xor polynomial
        }
        return result
    }
}
