// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package p5

/** A connect binder: d_3 the Bluetooth adapter, c its log tag. */
class c_2(@JvmField val d_3: Any?, @JvmField val c: Any?)
