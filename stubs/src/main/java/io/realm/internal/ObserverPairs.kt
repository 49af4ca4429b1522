// Stand-in for Realm Java internals (observer pairs and their callback) that RealmMigrationHelper (its m_2 callback) calls; no served package has them under this name.
package io.realm.internal

/** An observer pair. */
open class n_2

/** An observer pair that holds its listener in b. */
open class p_2(@JvmField val b: Any?) : n_2()

/** Called with each observer pair and the object that changed. */
interface m_2 {
    fun d(insertContext: n_2?, obj: Any?)
}
