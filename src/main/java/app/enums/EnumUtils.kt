package app.enums

/** The position of an enum value, as the dial code picks its package by it; -1 for none. */
object EnumUtils {
    @JvmStatic
    fun ordinal(value: Enum<*>?): Int = value?.ordinal ?: -1
}
