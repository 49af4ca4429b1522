// Stand-in for Realm Kotlin's extension functions (io.realm.kotlin.ext) used by the app.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.internal.RealmListImpl
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import stubs.realm.ObjectStore

inline fun <reified T : TypedRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)

fun <T> realmListOf(vararg elements: T): RealmList<T> = RealmListImpl(elements.asList())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = RealmListImpl(toList())

/** True for an object read from or written to a realm; false for one built by the app and not yet stored. */
fun BaseRealmObject.isManaged(): Boolean = ObjectStore.rowIdOf(this) != null

fun BaseRealmObject.isValid(): Boolean = true
