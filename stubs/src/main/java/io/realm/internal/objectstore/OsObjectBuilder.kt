// Stand-in for Realm Java's native object builder that RealmMigrationHelper (its double setter) calls; no served package has it under this name.
package io.realm.internal.objectstore

object OsObjectBuilder {
    /** Adds a double column value to a native object builder; this build has no Realm natives. */
    @JvmStatic
    fun a(columnKey: Long, value: Long?): Unit =
        throw UnsupportedOperationException("Realm object store internals are not part of this build")

    /** Adds a double column value to a native object builder; this build has no Realm natives. */
    @JvmStatic
    fun d(columnKey: Long, value: Double?): Unit =
        throw UnsupportedOperationException("Realm object store internals are not part of this build")
}
