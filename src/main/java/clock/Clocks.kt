/*
 * Gives the current epoch time in milliseconds, or truncated to whole seconds.
 */
package clock

/** The current time. */
object TimeProvider {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

object TimestampUtils {
    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis() / 1000L
}
