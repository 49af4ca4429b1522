// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package jw

import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.interop.LongPointerWrapper

/** A parsed query on a class of a realm version. */
class e(
    @JvmField val classKey: Long, @JvmField val mediator: Any?, @JvmField val realm: RealmReference,
    @JvmField val queryPointer: LongPointerWrapper<Any?>, @JvmField val clazz: Any?
)
