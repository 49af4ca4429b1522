package arrays

/** Array growth. */
object ArrayUtils {
    /** A copy of [bytes] lengthened to [size] with zeros (or [bytes] itself when it is long enough). */
    @JvmStatic
    fun grow(size: Int, bytes: ByteArray): ByteArray = if (bytes.size >= size) bytes else bytes.copyOf(size)
}
