// Stand-in for kotlin-reflect internals (a class id) that app.parcel.write.ParcelWriter (findClassMetadata) passes on; no served package has them under this name.
package names

/** A class named by its fully qualified name. */
class ClassIdentifier(@JvmField val fqName: String)
