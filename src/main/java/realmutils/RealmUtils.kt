package realmutils

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Stores [model] in the write transaction [realm] and returns the stored row. */
fun <T : TypedRealmObject> resolveErrorType(realm: MutableRealm, model: T): T = realm.copyToRealm(model)

typealias RealmObjectUtils = storage.RealmObjectUtils
