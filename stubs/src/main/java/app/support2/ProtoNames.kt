// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package app.support2

/** Name lookups in a metadata name table. */
object ProtoNames {
    @JvmStatic
    fun classId(names: ry.NameLookup, index: Int): Any? = names.getString(index)

    @JvmStatic
    fun name(names: ry.NameLookup, index: Int): Any? = names.getString(index)
}
