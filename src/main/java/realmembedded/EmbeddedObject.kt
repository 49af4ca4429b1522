package realmembedded

/** A model object stored inside another one. */
typealias EmbeddedObject = io.realm.kotlin.types.EmbeddedRealmObject
