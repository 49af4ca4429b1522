package realmext

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject

/** Stores [model] in the write transaction [this] and returns the stored row. */
fun <T : TypedRealmObject> MutableRealm.resolveErrorType(model: T): T = copyToRealm(model)

object RealmWrites {
    /** Stores [model] in the write transaction [realm] and returns the stored row. */
    @JvmStatic
    fun <T : TypedRealmObject> save(realm: MutableRealm, model: T): T = realm.copyToRealm(model)
}

object RealmObjectChecks {
    /** Whether [obj] is still a usable object (not a deleted row). */
    @JvmStatic
    fun isValid(obj: BaseRealmObject?): Boolean = obj != null && obj.isValid()
}

object RealmListFactory {
    /** A new empty list for a model's list field. */
    @JvmStatic
    fun <T> newList(): RealmList<T> = realmListOf()
}
