// Stand-in for SXR keepfit SDK internals that MultiCallbackHandler (its dial-market kind) reads; no served package has them under this name.
package dialtask

/** A dial-market info request made by [service]. */
class DialInfoTask(@JvmField val service: Any?)
