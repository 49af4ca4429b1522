// Stand-in for kotlin-reflect descriptor internals that TaggedAdapter (the descriptor-renderer kinds) calls; no served package has them under this name.
package kz

/** A Kotlin type. */
interface w
