// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package ry

/** A metadata string table. */
interface NameLookup {
    fun getString(index: Int): String
}

/** A boolean field of metadata flags. */
class BooleanFlag(private val bit: Int) {
    fun get(flags: Int): Boolean = (flags shr bit) and 1 != 0
}

object ProtoFlags {
    @JvmField
    val isUnsigned = BooleanFlag(0)
}
