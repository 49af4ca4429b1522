// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package ss

/** A progress event: a the percent. */
class c_2(@JvmField val a: Int)
