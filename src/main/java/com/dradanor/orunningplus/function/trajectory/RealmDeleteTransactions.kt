package com.dradanor.orunningplus.function.trajectory

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject

/**
 * Deletes the stored copy of [model] inside a write (kind 3: a weight record removed from the
 * weight list). A model with no stored copy leaves the database as it is.
 */
class RealmDeleteTransactions(private val model: RealmObject, private val kind: Int) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        realm.findLatest(model)?.let { realm.delete(it) }
        return Unit
    }
}
