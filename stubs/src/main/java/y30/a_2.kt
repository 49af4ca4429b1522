// Stand-in for LZMA decoder internals (xz) that schema.QueueHolder (its length-decoder kind) calls; no served package has them under this name.
package y30

/** An LZMA decoder: n its range decoder. */
class a_2 {
    @JvmField val n = RangeDecoder()

    /** Decodes bits against probability tables: c one bit, d a bit tree. */
    class RangeDecoder {
        fun c(probs: ShortArray, index: Int): Int =
            throw UnsupportedOperationException("LZMA decoder internals are not part of this build")

        fun d(probs: ShortArray): Int =
            throw UnsupportedOperationException("LZMA decoder internals are not part of this build")
    }
}
