// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package rs

/** Connection states, in order. */
enum class e { DISCONNECTED, CONNECTING, PRE_CONNECTED, CONNECTED }
