// Stand-in for Topstep Fc SDK internals that ChainedFunction (its packet-parse kind) calls; no served package has them under this name.
package session

/** Maps answer packets with [config]. */
class PacketMapper(@JvmField val config: Any?)
