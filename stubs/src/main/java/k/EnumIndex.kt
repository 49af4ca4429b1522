// Stand-in for the enum-ordinal helper that DeviceSyncHelper (the DFU patch kinds) calls; no served package has it under this name.
package k

object EnumIndex {
    /** The ordinal of an enum value given by its number (values count from 1). */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
