// Stand-in for the Realm Kotlin schema holder that io.realm.kotlin.internal.SharedCallbacks (d) reads its class map from; Realm Kotlin's natives are not usable here.
package holders

/** Holds the map given to it (class to schema entry). */
class DataHolder(@JvmField val map: Map<*, *> = LinkedHashMap<Any?, Any?>())
