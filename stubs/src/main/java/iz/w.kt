// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package iz

/** A type alias with its expanded type (X0()). */
interface w {
    fun X0(): Any?
}
