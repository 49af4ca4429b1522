package realmtypes

/** Any stored model object. */
typealias BaseObject = io.realm.kotlin.types.BaseRealmObject

/** A stored model object with its own table (not embedded). */
typealias StandardObject = io.realm.kotlin.types.RealmObject

typealias RealmEntity = io.realm.kotlin.types.RealmObject

/** A RealmAny value (a value of any stored type). */
typealias AnyValue = io.realm.kotlin.internal.n0_2
