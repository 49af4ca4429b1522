// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package gz

/** Maps value-type ordinals to branch numbers (1 byte ... 13 array). */
object ValueTypeMappings {
    @JvmField
    val byOrdinal: IntArray = IntArray(13) { it + 1 }
}
