// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package uy

/** Special names: b is the default companion object name. */
object g {
    @JvmField
    val b: Any? = "Companion"
}
