// Stand-in for kotlin-reflect type internals that app.support3.SharedResource (its type-equality kind) reads; no served package has them under this name.
package kz

/** A type constructor: d() gives its declaration. */
interface k0_2 {
    fun d(): Any?
}
