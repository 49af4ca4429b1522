// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.erasure

/** What an erasure has visited and its default type. */
class ErasureAttributes(@JvmField val visitedTypeParameters: Set<Any?>?, @JvmField val defaultType: Any?)

/** Computes type projections. */
open class ProjectionComputer
