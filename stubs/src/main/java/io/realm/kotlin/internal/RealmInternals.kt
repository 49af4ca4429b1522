// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) and TrajectoryTask call; no served package has them under this name.
package io.realm.kotlin.internal

import io.realm.kotlin.types.BaseRealmObject

/** A realm list; a() tells whether it is still valid. */
interface b0_2<E> : List<E> {
    fun a(): Boolean
}

/** A realm set; a() tells whether it is still valid. */
interface e0_2<E> : Set<E> {
    fun a(): Boolean
}

/** Query results; a is the realm they were read from. */
interface u1_2<E> : List<E> {
    val a: RealmReference
}

/** A managed realm object and the reference to its row. */
interface p1_2 : BaseRealmObject {
    var io_realm_kotlin_objectReference: ObjectReference?
}

/** The reference of a managed object: c is the realm that owns it. */
class ObjectReference(@JvmField val c: RealmOwner)

/** A realm that owns objects: f() gives its configuration. */
interface RealmOwner {
    fun f(): OwnerConfiguration
}

/** The configuration of a realm: b_3 holds its schema owner. */
class OwnerConfiguration(@JvmField val b_3: Any?)

/** A frozen or live realm version. */
interface RealmReference {
    fun isClosed(): Boolean
    fun b(): SchemaMetadata
    fun o(): Any?
}

/** The schema of a realm version: c looks up a class by name. */
interface SchemaMetadata {
    fun c(className: String): ClassMetadata
}

/** A class in a realm schema: b is its key. */
class ClassMetadata(@JvmField val b: Long)

/** A realm: c() gives its current version. */
interface p_2 {
    fun c(): RealmReference
}

