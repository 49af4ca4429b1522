// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package kz

/** A type: typeConstructor() gives its constructor. */
interface TypeRef {
    fun typeConstructor(): TypeConstructorRef
}

/** A type constructor: declaration() gives its classifier. */
interface TypeConstructorRef {
    fun declaration(): Any?
}
