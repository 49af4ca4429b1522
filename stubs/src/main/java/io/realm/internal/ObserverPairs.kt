// Stand-in for Realm Java internals (observer pairs and their callback) that RealmMigrationHelper (its m_2 callback) and KeyStoreManager call; no served package has them under this name.
package io.realm.internal

/** An observer pair. */
open class n_2

/** An observer pair that holds its listener in b. */
open class p_2(@JvmField val b: Any?) : n_2()

/** Called with each observer pair and the object that changed. */
interface m_2 {
    fun d(insertContext: n_2?, obj: Any?)
}

/** An observer pair of a collection listener; b holds the listener (an l_2 or an io.realm.h0_2). */
open class k_2(b: Any?) : p_2(b)

/** Wraps a change listener under a. */
class l_2(@JvmField val a: io.realm.h0_2)

/** The changes of one collection, as the collection listeners get them. */
class OsCollectionChangeSet
