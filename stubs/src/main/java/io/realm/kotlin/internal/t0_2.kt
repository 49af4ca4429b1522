// Stand-in for realm-kotlin internals (the RealmAny value importer of a dictionary/list operator) that TrajectoryTask (kind 4) calls; no served package has them under this name.
package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.realm_value_t
import kotlin.reflect.KClass

/** The live realm a value is imported into: k() gives its native realm. */
interface LiveRealmReference : RealmOwner {
    fun k(): Any?
}

/** A collection operator: whether its values are embedded (e_2), its realm (b), mediator (a) and native collection (d_3). */
class t0_2(
    @JvmField val e_2: Boolean,
    @JvmField val b: LiveRealmReference,
    @JvmField val a: Any?,
    @JvmField val d_3: Any?,
) {
    /** The value stored under the key, read back from the native collection. */
    fun k(nativeValue: Any?, key: realm_value_t): Any? =
        throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
}

/** A RealmAny value: k() gives the object it holds as the class asked for. */
class n0_2(@JvmField val value: Any?) {
    fun <T : Any> k(cls: KClass<T>): T = cls.javaObjectType.cast(value)
}
