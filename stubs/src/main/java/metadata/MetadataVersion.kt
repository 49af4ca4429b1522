// Stand-in for kotlin-reflect internals (a metadata version) that app.parcel.write.ParcelWriter (findClassMetadata) passes on; no served package has them under this name.
package metadata

/** A Kotlin metadata version. */
class MetadataVersion(@JvmField val major: Int, @JvmField val minor: Int)
