// Stand-in for Topstep (melritec, "Fc") watch SDK internals that DispatchRunnable (kind 2) calls; no served package has them under this name.
package hs

/** An SDK object with a pending flag that DispatchRunnable clears under the object's own lock. */
class f {
    @JvmField
    var b_3: Boolean = false
}
