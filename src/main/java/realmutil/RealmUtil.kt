package realmutil

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Stores [model] in the write transaction [this] and returns the stored row. */
fun <T : TypedRealmObject> MutableRealm.resolveErrorType(model: T): T = copyToRealm(model)

object RealmCopy {
    /** Stores [model] in the write transaction [scope] and returns the stored row. */
    @JvmStatic
    fun <T : TypedRealmObject> copyToRealm(scope: MutableRealm, model: T): T = scope.copyToRealm(model)
}

object RealmWriter {
    /** Stores [model] in the write transaction [realm] and returns the stored row. */
    @JvmStatic
    fun <T : TypedRealmObject> save(realm: MutableRealm, model: T): T = realm.copyToRealm(model)
}
