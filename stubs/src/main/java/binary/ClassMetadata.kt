// Stand-in for kotlin-reflect internals (a compiled Kotlin class's metadata) that app.parcel.write.ParcelWriter (findClassMetadata) returns; no served package has them under this name.
package binary

/** The metadata read from a compiled Kotlin class. */
class ClassMetadata(@JvmField val className: String)
