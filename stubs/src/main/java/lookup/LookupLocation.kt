// Stand-in for the kotlin-reflect lookup location that TaggedHandler (its Java-class kind) passes; no served package has it under this name.
package lookup

/** Where a name lookup comes from. */
enum class LookupLocation { FROM_JAVA_LOADER, FROM_REFLECTION, NO_LOCATION }
