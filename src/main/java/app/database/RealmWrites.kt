package app.database

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.TypedRealmObject

/** Inserts a new object; one with the same primary key already stored is an error. */
fun <T : TypedRealmObject> MutableRealm.addErrorType(obj: T): T = copyToRealm(obj, UpdatePolicy.ERROR)
