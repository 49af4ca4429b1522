package time

object TimeUtils {
    /** The time now in whole seconds since 1970. */
    @JvmStatic
    fun getSecondTimestampTwo(): Long = System.currentTimeMillis() / 1000
}
