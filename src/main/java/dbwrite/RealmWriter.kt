package dbwrite

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Rows stored inside a Realm write. */
object RealmWriter {
    /** Stores [instance] as a new row of [realm]'s write and returns the stored copy. */
    @JvmStatic
    fun <T : TypedRealmObject> resolveErrorType(realm: MutableRealm, instance: T): T = realm.copyToRealm(instance)
}

