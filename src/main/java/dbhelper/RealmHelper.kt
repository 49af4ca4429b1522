package dbhelper

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Rows stored inside a Realm write. */
object RealmHelper {
    /** Stores [instance] as a new row of [realm]'s write and returns the stored copy. */
    @JvmStatic
    fun <T : TypedRealmObject> copyToRealm(realm: MutableRealm, instance: T): T = realm.copyToRealm(instance)
}
