// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package s00

import io.realm.kotlin.internal.interop.realm_query_arg_t

/** Converts query arguments into their native form: a is their count, b the native list. */
object a_2 {
    class Args(@JvmField val a: Long, @JvmField val b: realm_query_arg_t)

    @JvmStatic
    fun d(allocator: ic.c_2, args: Array<out Any?>): Args = throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
}
