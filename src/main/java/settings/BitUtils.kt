package settings

object BitUtils {
    /** Whether bit [index] (0 the lowest) of [value] is 1. */
    @JvmStatic
    fun isBitSet(value: Int, index: Int): Boolean = (value shr index) and 1 == 1

    /** [value] with bit [index] set to 1 when [on], else to 0. */
    @JvmStatic
    fun setBit(value: Int, index: Int, on: Boolean): Int =
        if (on) value or (1 shl index) else value and (1 shl index).inv()
}
