package realmutil

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Stores [model] in the write transaction [this] and returns the stored row. */
fun <T : TypedRealmObject> MutableRealm.resolveErrorType(model: T): T = copyToRealm(model)

typealias RealmCopy = realmhelper.RealmCopyHelper

typealias RealmWriter = realmhelper.RealmCopyHelper
