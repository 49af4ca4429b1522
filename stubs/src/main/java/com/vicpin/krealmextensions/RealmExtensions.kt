// Stand-in for KRealmExtensions (com.vicpin:krealmextensions, not served): the extension functions the app calls,
// over the Realm Java stand-in. Each opens the default realm, does its work, hands back detached copies and closes.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort
import stubs.realm.Models
import stubs.realm.ObjectStore

fun <T : RealmModel> T.getRealmInstance(): Realm = Realm.getDefaultInstance()

private inline fun <T : RealmModel, R> T.read(block: (Realm) -> R): R = getRealmInstance().use(block)

private fun <T : RealmModel> T.where(realm: Realm): RealmQuery<T> {
    @Suppress("UNCHECKED_CAST")
    return realm.where(javaClass) as RealmQuery<T>
}

fun <T : RealmModel> T.queryAll(): List<T> = read { where(it).findAll().toList() }

fun <T : RealmModel> T.query(query: RealmQuery<T>.() -> Any?): List<T> =
    read { realm -> where(realm).also { q -> query(q) }.findAll().toList() }

fun <T : RealmModel> T.queryFirst(): T? = read { where(it).findFirst() }

fun <T : RealmModel> T.queryFirst(query: RealmQuery<T>.() -> Any?): T? =
    read { realm -> where(realm).also { q -> query(q) }.findFirst() }

fun <T : RealmModel> T.querySorted(fieldName: String, order: Sort): List<T> =
    read { where(it).sort(fieldName, order).findAll().toList() }

fun <T : RealmModel> T.count(): Long = read { where(it).count() }

/** Runs [action] in the thread's open transaction on this realm, or in a new one. */
private fun Realm.transaction(action: (Realm) -> Unit) {
    if (isInTransaction()) {
        action(this)
        return
    }
    beginTransaction()
    try {
        action(this)
        commitTransaction()
    } catch (e: Throwable) {
        cancelTransaction()
        throw e
    }
}

/** Stores this object: a class with a primary key, or an object read earlier, updates its row. */
fun <T : RealmModel> T.save() {
    getRealmInstance().use { realm ->
        realm.transaction {
            if (Models.primaryKey(javaClass) != null || ObjectStore.rowIdOf(this) != null) it.copyToRealmOrUpdate(this)
            else it.copyToRealm(this)
        }
    }
}

fun <T : RealmModel> Collection<T>.saveAll() = forEach { it.save() }

fun <T : RealmModel> T.delete(query: RealmQuery<T>.() -> Any?) {
    getRealmInstance().use { realm ->
        realm.transaction { where(it).also { q -> query(q) }.findAll().deleteAllFromRealm() }
    }
}

fun <T : RealmModel> T.deleteAll() {
    getRealmInstance().use { realm ->
        realm.transaction { it.delete(javaClass) }
    }
}
