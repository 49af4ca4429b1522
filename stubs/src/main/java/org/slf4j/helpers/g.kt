// Stand-in for realm-kotlin and kotlin-reflect internals that KeyUtil (copyObject) and TaskHolder (annotation loader) call under this minified name; served slf4j has no such class.
package org.slf4j.helpers

import io.realm.kotlin.types.BaseRealmObject

object g {
    /** Copies a managed object out of its realm. */
    @JvmStatic
    fun b(mediator: Any?, obj: BaseRealmObject, depth: Int, maxDepth: Int, cache: MutableMap<Any?, Any?>): BaseRealmObject =
        throw UnsupportedOperationException("realm-kotlin internals are not part of this build")

    /** Reads an extension field of a metadata message. */
    @JvmStatic
    fun g(message: Any?, extension: Any?): Any? =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
