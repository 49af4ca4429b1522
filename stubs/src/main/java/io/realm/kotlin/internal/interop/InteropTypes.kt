// Stand-in for realm-kotlin interop internals that TrajectoryTask (kind 4) uses; no served package has them under this name.
package io.realm.kotlin.internal.interop

/** A managed object as the native layer sees it. */
interface RealmObjectInterop

/** A native insert's answer: a holds the stored value. */
class x_2(@JvmField val a: Any?)

/** What a native insert gives back: the stored value (first) and whether it was new (second). */
class InsertResult(private val stored: Any?, private val inserted: Any?) {
    fun first(): Any? = stored
    fun second(): Any? = inserted
}
