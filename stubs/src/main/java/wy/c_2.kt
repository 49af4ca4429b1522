// Stand-in for kotlin-reflect descriptor-equivalence internals that app.support3.SharedResource (its type-equality kind) calls; no served package has them under this name.
package wy

/** The pair of owners whose type parameters may be taken as equal. */
class b(@JvmField val first: vx.b, @JvmField val second: vx.b)

/** Compares declarations. */
class c_2 {
    fun d(first: vx.r0_2, second: vx.r0_2, allowCopies: Boolean, owners: b): Boolean =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

    companion object {
        @JvmField
        val a: c_2 = c_2()
    }
}
