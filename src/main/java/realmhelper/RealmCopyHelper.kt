package realmhelper

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

object RealmCopyHelper {
    /** Stores [model] in the write transaction [scope] and returns the stored row. */
    @JvmStatic
    fun <T : TypedRealmObject> copyToRealm(scope: MutableRealm, model: T): T = scope.copyToRealm(model)

    @JvmStatic
    fun <T : TypedRealmObject> save(scope: MutableRealm, model: T): T = scope.copyToRealm(model)

    @JvmStatic
    fun <T : TypedRealmObject> resolveErrorType(scope: MutableRealm, model: T): T = scope.copyToRealm(model)
}
