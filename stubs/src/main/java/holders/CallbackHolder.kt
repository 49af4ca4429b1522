// Stand-in for Play services location internals that MultiCallbackHandler (its status kind) reads; no served package has them under this name.
package holders

/** Holds the listener of a pending call. */
class CallbackHolder(@JvmField var listener: Any?)
