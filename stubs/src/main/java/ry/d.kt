// Stand-in for LZMA range-coder internals (xz) that schema.QueueHolder (releaseBuffers) calls; no served package has them under this name.
package ry

object d {
    /** Resets a probability table to even odds (half of the 2048 total). */
    @JvmStatic
    fun g(probs: ShortArray) {
        java.util.Arrays.fill(probs, 1024.toShort())
    }
}
