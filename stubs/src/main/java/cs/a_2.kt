// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package cs

/** A device event: a is its id, b its payload. */
class a_2(@JvmField val a: Int, @JvmField val b: Any?)
