// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package wy

/** Descriptor checks: l tells whether a descriptor is a companion object. */
object e {
    @JvmStatic
    fun l(descriptor: Any?): Boolean = (descriptor as? yx.y_2)?.Y() ?: false
}
