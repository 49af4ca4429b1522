// Stand-in for kotlin-reflect type-checker internals that app.support3.SharedResource (its type-equality kind) implements; no served package has them under this name.
package lz

/** Tells whether two type constructors are equal. */
fun interface c_2 {
    fun a(c1: kz.k0_2, c2: kz.k0_2): Boolean
}
