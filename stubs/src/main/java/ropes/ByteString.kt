// Stand-in for protobuf rope internals (kotlin-reflect's copy has RopeByteString package-private) that io.realm.kotlin.internal.SharedCallbacks (g) balances.
package ropes

/** A run of bytes of known size; [g] tells whether it may be kept as one piece. */
abstract class ByteString {
    abstract fun size(): Int
    abstract fun g(): Boolean
}

/** Two byte strings joined, left [c] before right [d]; [b] is their total length. */
class RopeByteString(@JvmField val c: ByteString, @JvmField val d: ByteString) : ByteString() {
    @JvmField val b: Int = c.size() + d.size()

    override fun size(): Int = b

    /** A rope is always split into its two pieces. */
    override fun g(): Boolean = false

    companion object {
        /** Length bounds: each the sum of the two before it (1, 1, 2, 3, 5, 8 ...), up to Int.MAX_VALUE. */
        @JvmField
        val h: IntArray = run {
            val list = ArrayList<Int>()
            var a = 1
            var b = 1
            while (b > 0) {
                list.add(a)
                val next = a + b
                a = b
                b = next
            }
            list.add(Int.MAX_VALUE)
            list.toIntArray()
        }
    }
}
