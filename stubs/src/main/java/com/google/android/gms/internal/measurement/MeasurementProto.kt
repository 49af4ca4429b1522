// Stand-in for Google measurement SDK proto internals that MiscUtils (computeSizeSum3, assertNoCastC, assertNoCastD) calls; no served package has them under this name.
package com.google.android.gms.internal.measurement

/** The proto output stream's size helpers. */
object y4 {
    /** The number of bytes [value] takes as an unsigned varint (1 to 5). */
    @JvmStatic
    fun z(value: Int): Int {
        var v = value
        var size = 1
        while (v and 0x7f.inv() != 0) {
            v = v ushr 7
            size++
        }
        return size
    }
}

/** A proto message type of the measurement SDK. */
open class o5_2

/** A proto message type of the measurement SDK. */
open class h6
