// Stand-in for Realm Java internals (change-listener pairs) that RealmMigrationHelper (its m_2 callback) calls; no served package has them under this name.
package io.realm

/** An object a change listener is told about. */
interface o0_2

/** A change listener: a(changed object, change set). */
interface q0 {
    fun a(obj: o0_2?, changes: Any?)
}
