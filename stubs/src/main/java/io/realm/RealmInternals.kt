// Stand-in for Realm Java internals (change-listener pairs) that RealmMigrationHelper (its m_2 callback) and KeyStoreManager call; no served package has them under this name.
package io.realm

/** An object a change listener is told about. */
interface o0_2

/** A change listener: a(changed object, change set). */
interface q0 {
    fun a(obj: o0_2?, changes: Any?)
}

/** A change listener told only the changed value: a(value). */
interface h0_2 {
    fun a(value: Any?)
}
