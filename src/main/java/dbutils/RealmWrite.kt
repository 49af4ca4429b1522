package dbutils

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.TypedRealmObject

/** Stores [instance] as a new row of this write and returns the stored copy. */
fun <T : TypedRealmObject> MutableRealm.resolveErrorType(instance: T): T = copyToRealm(instance)
