// Stand-in for realm-kotlin and kotlin-reflect internals that KeyUtil (copyObject), TrajectoryTask/DayBlockingTask (object references) and TaskHolder (annotation loader) call under this minified name; served slf4j has no such class.
package org.slf4j.helpers

import io.realm.kotlin.types.BaseRealmObject

object g {
    /** Copies a managed object out of its realm. */
    @JvmStatic
    fun b(mediator: Any?, obj: BaseRealmObject, depth: Int, maxDepth: Int, cache: MutableMap<Any?, Any?>): BaseRealmObject =
        throw UnsupportedOperationException("realm-kotlin internals are not part of this build")

    /** The reference of a managed realm object, null for an unmanaged one (TrajectoryTask, DayBlockingTask). */
    @JvmStatic
    fun j(obj: Any?): io.realm.kotlin.internal.ObjectReference? = (obj as? io.realm.kotlin.internal.p1_2)?.io_realm_kotlin_objectReference

    /** Reads an extension field of a metadata message. */
    @JvmStatic
    fun g(message: Any?, extension: Any?): Any? =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
